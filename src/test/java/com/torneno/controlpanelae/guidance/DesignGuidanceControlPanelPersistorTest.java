/*
 * Tests the design guidance persistor taken from a shared context by its bean name. The first test
 * shows that type id, uuid, id and role map are read straight from a panel, and that even a panel
 * with null settings is processed. The second test shows that supports() stays false until the
 * "ae.studio.control-panel" system property is "true", and that even then it only accepts the
 * control panel type id as a Long. The toggle is cleared after each test so the tests do not
 * affect each other.
 */
package com.torneno.controlpanelae.guidance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torneno.controlpanel.persistence.ControlPanel;
import com.torneno.controlpanelae.example.ExampleHost;
import com.torneno.core.expr.portable.Type;
import com.torneno.core.expr.portable.cdt.ControlPanelDesignObjectConstants;
import com.torneno.core.expr.portable.cdt.ControlPanelTierItemDesignObjectConstants;

import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class DesignGuidanceControlPanelPersistorTest {
    private static final String TOGGLE = "ae.studio.control-panel";
    private static AnnotationConfigApplicationContext context;
    private static DesignGuidanceControlPanelPersistor persistor;

    @BeforeAll
    static void start() {
        context = ExampleHost.start();
        // The bean is fetched by the name "controlPanelDesignGuidancePersister", so this test also
        // guards that name.
        persistor = context.getBean("controlPanelDesignGuidancePersister", DesignGuidanceControlPanelPersistor.class);
    }

    @AfterAll
    static void close() {
        context.close();
    }

    @AfterEach
    void toggleOff() {
        // System properties are JVM-wide, so leaving the toggle on would make the off-case check
        // in another test fail.
        System.clearProperty(TOGGLE);
    }

    @Test
    void readsTypeIdUuidIdAndRoleMapOffEveryControlPanel() {
        // Settings are null here; none of the values the persistor reads depend on them.
        ControlPanel panel = new ControlPanel(12L, "cp-12", null, Map.of("viewers", Set.of("bob")));
        assertEquals(Type.getType(ControlPanelDesignObjectConstants.QNAME).getTypeId(), persistor.getTypeId(panel));
        assertEquals("cp-12", persistor.getUuid(panel));
        assertEquals(12L, persistor.getId(panel));
        assertEquals(Map.of("viewers", Set.of("bob")), persistor.getRoleMap(panel));
        assertTrue(persistor.shouldProcess(panel));
    }

    @Test
    void supportsOnlyTheControlPanelTypeIdAsALongWhileTheToggleIsOn() {
        Long controlPanelTypeId = Type.getType(ControlPanelDesignObjectConstants.QNAME).getTypeId();
        // With the property unset, the toggle counts as off.
        assertFalse(persistor.supports(controlPanelTypeId));
        System.setProperty(TOGGLE, "true");
        assertTrue(persistor.supports(controlPanelTypeId));
        assertFalse(persistor.supports(Type.getType(ControlPanelTierItemDesignObjectConstants.QNAME).getTypeId()));
        // An Integer holding the same value is rejected, so callers must pass the type id boxed as
        // a Long.
        assertFalse(persistor.supports(controlPanelTypeId.intValue()));
    }
}
