/*
 * Checks the wiring of the module's configurations in one context started through ExampleHost. One
 * test confirms that each declared bean exists under its name with the right class. Two tests
 * check what each entity object type holds: its one registry type id, its filter, its ref class,
 * and the context's own service and transformer. The last test confirms that the change logger
 * hands its call on to the dependents change logger, by capturing that logger's output.
 */
package com.torneno.controlpanelae;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.torneno.controlpanel.object.ControlPanelChangeLogger;
import com.torneno.controlpanel.object.ControlPanelPropertiesToDictionaryTransformer;
import com.torneno.controlpanel.object.ControlPanelTierItemPropertiesToDictionaryTransformer;
import com.torneno.controlpanel.persistence.BindRefIdToUuid;
import com.torneno.controlpanel.persistence.BindRefUuidToId;
import com.torneno.controlpanel.services.ControlPanelService;
import com.torneno.controlpanel.services.tier.ControlPanelTierItemService;
import com.torneno.controlpanel.type.refs.ControlPanelRefImpl;
import com.torneno.controlpanel.type.refs.ControlPanelTierItemRefImpl;
import com.torneno.controlpanelae.example.ExampleHost;
import com.torneno.controlpanelae.guidance.DesignGuidanceControlPanelPersistor;
import com.torneno.controlpanelae.monitoring.ControlPanelMetricsLogScheduler;
import com.torneno.core.expr.portable.Type;
import com.torneno.core.expr.portable.cdt.ControlPanelDesignObjectConstants;
import com.torneno.core.expr.portable.cdt.ControlPanelTierItemDesignObjectConstants;
import com.torneno.ix.DependentsChangeLogger;

import java.io.StringWriter;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class ControlPanelAeSpringConfigTest {
    private static AnnotationConfigApplicationContext context;

    @BeforeAll
    static void start() {
        context = ExampleHost.start();
    }

    @AfterAll
    static void close() {
        context.close();
    }

    @Test
    void contextHoldsEveryBeanTheModuleDeclares() {
        // Beans are looked up by name because other code fetches them that way; the guidance test,
        // for example, asks for "controlPanelDesignGuidancePersister". Renaming a bean method
        // would break this test.
        Map.of("controlPanelEntityObjectType", ControlPanelEntityObjectType.class,
                "controlPanelTierItemEntityObjectType", ControlPanelTierItemEntityObjectType.class,
                "controlPanelTierItemSyncHierarchyRecordTypeObserver", ControlPanelTierItemSyncHierarchyRecordTypeObserver.class,
                "controlPanelChangeLogger", ControlPanelChangeLogger.class,
                "controlPanelDesignGuidancePersister", DesignGuidanceControlPanelPersistor.class,
                "controlPanelMetricsLogScheduler", ControlPanelMetricsLogScheduler.class,
                "bindRefIdsToUuids", BindRefIdToUuid.class,
                "bindRefUuidsToIds", BindRefUuidToId.class)
                .forEach((name, type) -> assertInstanceOf(type, context.getBean(name)));
    }

    @Test
    void controlPanelObjectTypeKeepsItsPartsAndRegistryTypeId() {
        ControlPanelEntityObjectType objectType = context.getBean(ControlPanelEntityObjectType.class);
        Long typeId = Type.getType(ControlPanelDesignObjectConstants.QNAME).getTypeId();
        // Set.copyOf makes the check ignore order and duplicates; it still requires the only id to
        // be the one the registry gives for the QNAME.
        assertEquals(Set.of(typeId), Set.copyOf(objectType.getTypeIds()));
        assertEquals(Set.of("controlPanel"), objectType.getObjectTypeFilters());
        assertEquals(List.of(ControlPanelRefImpl.class), objectType.getRefTypes());
        // assertSame requires the object type to hold the singleton from the context, not a
        // separate instance of the service.
        assertSame(context.getBean(ControlPanelService.class), objectType.getService());
        assertSame(context.getBean(ControlPanelPropertiesToDictionaryTransformer.class), objectType.getTransformer());
    }

    @Test
    void tierItemObjectTypeKeepsItsPartsAndADistinctTypeId() {
        ControlPanelTierItemEntityObjectType objectType = context.getBean(ControlPanelTierItemEntityObjectType.class);
        Long typeId = Type.getType(ControlPanelTierItemDesignObjectConstants.QNAME).getTypeId();
        assertEquals(Set.of(typeId), Set.copyOf(objectType.getTypeIds()));
        // The two object types must not share a registry type id, or lookups by type id could not
        // tell them apart.
        assertNotEquals(Type.getType(ControlPanelDesignObjectConstants.QNAME).getTypeId(), typeId);
        assertEquals(Set.of("controlPanelTierItem"), objectType.getObjectTypeFilters());
        assertEquals(List.of(ControlPanelTierItemRefImpl.class), objectType.getRefTypes());
        assertSame(context.getBean(ControlPanelTierItemService.class), objectType.getService());
        assertSame(context.getBean(ControlPanelTierItemPropertiesToDictionaryTransformer.class), objectType.getTransformer());
    }

    @Test
    void changeLoggerPassesEachCallToTheDependentsChangeLogger() {
        StringWriter out = new StringWriter();
        // The appender is attached only to the dependents change logger's category. With the %m%n
        // pattern, each logged message becomes exactly one line in the writer.
        Logger log = Logger.getLogger(DependentsChangeLogger.class);
        log.addAppender(new WriterAppender(new PatternLayout("%m%n"), out));
        try {
            context.getBean(ControlPanelChangeLogger.class).logDependents("cp-9", List.of("cpti-1", "cpti-2"));
        } finally {
            // The appender is removed in the finally block so that a failing call does not leave
            // it writing into this test's writer for later log events.
            log.removeAllAppenders();
        }
        // The expected text shows the format that is passed through: the uuid, then the dependents
        // list printed as a Java List.
        assertEquals("Changed cp-9; dependents: [cpti-1, cpti-2]" + System.lineSeparator(), out.toString());
    }
}
