/*
 * Runs the module's two Spring configurations the way the platform would, then walks through each
 * feature in numbered steps, printing what comes back. start() builds the context and fire()
 * delivers tier item events; the tests use both of them as well. main first sets up log4j and the
 * metrics period, because both must be in place before the context starts. It then works inside
 * one context: it seeds the binder facade and record type definitions, calls the binding
 * functions, object types, observer, change logger and guidance persistor, and finally sleeps so
 * the metrics scheduler can write rows.
 */
package com.torneno.controlpanelae.example;

import com.torneno.common.monitoring.MonitoringConfiguration;
import com.torneno.controlpanel.object.ControlPanelChangeLogger;
import com.torneno.controlpanel.persistence.BindRefIdToUuid;
import com.torneno.controlpanel.persistence.BindRefUuidToId;
import com.torneno.controlpanel.persistence.ControlPanel;
import com.torneno.controlpanel.persistence.tier.ControlPanelTierItem;
import com.torneno.controlpanel.persistence.tier.ControlPanelTierItemEventObserver;
import com.torneno.controlpanel.persistence.tier.ControlPanelTierItemEventType;
import com.torneno.controlpanel.persistence.tier.ControlPanelTierItemRecalculationData;
import com.torneno.controlpanel.services.tier.ControlPanelTierItemService;
import com.torneno.controlpanel.type.refs.ControlPanelRefImpl;
import com.torneno.controlpanelae.ControlPanelAeBindingSpringConfig;
import com.torneno.controlpanelae.ControlPanelAeSpringConfig;
import com.torneno.controlpanelae.ControlPanelEntityObjectType;
import com.torneno.controlpanelae.ControlPanelTierItemEntityObjectType;
import com.torneno.controlpanelae.guidance.DesignGuidanceControlPanelPersistor;
import com.torneno.controlpanelae.monitoring.ControlPanelMetrics;
import com.torneno.controlpanelae.monitoring.ControlPanelMetricsLogScheduler;
import com.torneno.core.expr.portable.Type;
import com.torneno.core.expr.portable.cdt.ControlPanelDesignObjectConstants;
import com.torneno.core.expr.portable.cdt.ControlPanelTierItemDesignObjectConstants;
import com.torneno.ix.binding.BinderFacade;
import com.torneno.monitoring.ControlPanelStats;
import com.torneno.object.query.EntityObjectTypeBaseImpl;
import com.torneno.record.domain.ReadOnlyRecordTypeDefinition;
import com.torneno.record.service.RecordTypeDefinitionService;
import com.torneno.suiteapi.common.exceptions.AppianRuntimeException;
import com.torneno.type.refs.RecordTypeIdRef;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Does the platform's part: loads the module's configurations, puts in the platform's data and drives each job.
 */
public final class ExampleHost {

    private ExampleHost() { }

    /**
     * Each call builds and refreshes a new, independent context from the two module
     * configurations. The caller owns that context and must close it, as main does with
     * try-with-resources and the tests do in their after-all methods.
     */
    public static AnnotationConfigApplicationContext start() {
        return new AnnotationConfigApplicationContext(ControlPanelAeSpringConfig.class, ControlPanelAeBindingSpringConfig.class);
    }

    /** Hands an event to the observer's registrations for its type, as the platform does. */
    public static <T> void fire(ControlPanelTierItemEventObserver observer, ControlPanelTierItemEventType<T> eventType, T data) {
        // Registrations are matched by reference identity on the event type, so only handlers
        // registered for that exact constant run. If none match, nothing happens. Handlers run one
        // after another on the caller's thread, so an exception from a handler reaches the caller
        // and stops any later registrations.
        observer.getRegistrations().stream().filter(registration -> registration.getEventType() == eventType)
                .forEach(registration -> registration.handle(data));
    }

    public static void main(String[] args) throws InterruptedException {
        // The root appender prints every module log line with its level and the short logger name.
        // This is where the sync and change-logging output of steps 6 and 7 appears.
        Logger.getRootLogger().addAppender(new ConsoleAppender(new PatternLayout("  %-5p %c{1} - %m%n")));
        // The level is set to INFO before the context starts, because the scheduler test shows
        // that nothing is scheduled while this logger is above INFO.
        Logger metricsLog = ControlPanelMetricsLogScheduler.CONTROL_PANEL_METRICS_LOG;
        metricsLog.setLevel(Level.INFO);
        // Additivity is off so that metrics rows go only to their own CSV layout appender and are
        // not printed again by the root pattern appender.
        metricsLog.setAdditivity(false);
        metricsLog.addAppender(new ConsoleAppender(new ControlPanelMetrics.Layout()));
        // This must be set before start() so that the scheduler built in the context uses a 500 ms
        // period. The 1200 ms sleep in step 9 then spans two periods.
        System.setProperty(MonitoringConfiguration.CONTROL_PANEL_METRICS_PERIOD_MS, "500");

        try (AnnotationConfigApplicationContext context = start()) {
            // Fixed stats are handed to the tier item service so that each metrics row shows known
            // values. The scheduler test expects exactly these 29 numbers, in this order, after
            // the timestamp column.
            context.getBean(ControlPanelTierItemService.class).setControlPanelStats(new ControlPanelStats(
                    1, 2, 3, 4.5, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16.5, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26.5, 27, 28, 29));
            System.out.println("== 1. Start: the module's beans");
            for (String name : context.getBeanDefinitionNames()) {
                String type = context.getType(name).getName();
                // Only beans whose class lies in the module's package are listed, so beans from
                // platform configurations are left out.
                if (type.startsWith("com.torneno.controlpanelae")) {
                    System.out.println("  " + name + " : " + type);
                }
            }

            System.out.println("== 2, 3. Ref binding");
            BinderFacade binderFacade = context.getBean(BinderFacade.class);
            // These id/uuid pairs are what the two binding functions resolve against. Any id or
            // uuid not put here counts as unknown.
            binderFacade.put(1001L, "cp-uuid-a");
            binderFacade.put(1002L, "cp-uuid-b");
            BindRefIdToUuid idToUuid = context.getBean(BindRefIdToUuid.class);
            BindRefUuidToId uuidToId = context.getBean(BindRefUuidToId.class);
            // A ref carrying only id 1001 comes back with uuid cp-uuid-a filled in.
            System.out.println("  id 1001 -> " + idToUuid.apply(new ControlPanelRefImpl(1001L, null)));
            System.out.println("  uuid cp-uuid-b -> " + uuidToId.apply(new ControlPanelRefImpl(null, "cp-uuid-b")));
            try {
                // An unknown id makes the id-to-uuid binding throw with error code
                // BINDING_UNRESOLVED. BindRefTest shows that the first error parameter is a list
                // holding the unresolved ref.
                idToUuid.apply(new ControlPanelRefImpl(4242L, null));
            } catch (AppianRuntimeException e) {
                System.out.println("  id 4242 -> " + e.getErrorCode() + " " + e.getErrorParameters());
            }
            // Unlike the unknown id above, an unknown uuid does not throw; it binds to id -1.
            System.out.println("  uuid cp-uuid-zzz -> " + uuidToId.apply(new ControlPanelRefImpl(null, "cp-uuid-zzz")));

            System.out.println("== 4, 5. Object types");
            // The registry id is looked up through Type by the design object's QNAME. The config
            // test checks that this id is the object type's only type id.
            printObjectType(context.getBean(ControlPanelEntityObjectType.class),
                    Type.getType(ControlPanelDesignObjectConstants.QNAME).getTypeId());
            printObjectType(context.getBean(ControlPanelTierItemEntityObjectType.class),
                    Type.getType(ControlPanelTierItemDesignObjectConstants.QNAME).getTypeId());

            System.out.println("== 6. Hierarchy record type sync");
            // Only this record type uuid is registered, so just panels naming rt-hier-1 lead to a
            // sync.
            context.getBean(RecordTypeDefinitionService.class).put(new ReadOnlyRecordTypeDefinition("rt-hier-1", "Region hierarchy"));
            ControlPanel panel = panelNaming("rt-hier-1");
            ControlPanelTierItemEventObserver observer = context.getBean(ControlPanelTierItemEventObserver.class);
            System.out.println("  upsert of cpti-1:");
            // A single upsert leads to one sync, which lists just this item as its row.
            fire(observer, ControlPanelTierItemEventType.TIER_ITEM_UPSERT, new ControlPanelTierItem(panel, "cpti-1"));
            System.out.println("  recalculation of cpti-2, cpti-3, cpti-4:");
            // All three items go into one sync call. Set.of gives no fixed order, so the order of
            // the row ids in the printed line can vary from run to run.
            fire(observer, ControlPanelTierItemEventType.TIER_ITEM_UPSERT_RECALCULATE_CHILDREN,
                    new ControlPanelTierItemRecalculationData(panel, Set.of("cpti-2", "cpti-3", "cpti-4")));
            System.out.println("  upsert under a panel with no settings (nothing synced):");
            // A panel with null settings names no hierarchy record type, so the observer syncs
            // nothing.
            fire(observer, ControlPanelTierItemEventType.TIER_ITEM_UPSERT,
                    new ControlPanelTierItem(new ControlPanel(2L, "cp-2", null, Map.of()), "cpti-5"));
            System.out.println("  upsert under a panel naming an unknown record type (nothing synced):");
            // rt-gone was never registered, so the lookup finds no record type and nothing is
            // synced.
            fire(observer, ControlPanelTierItemEventType.TIER_ITEM_UPSERT, new ControlPanelTierItem(panelNaming("rt-gone"), "cpti-6"));

            System.out.println("== 7. Change logging");
            // This passes the call through to the dependents change logger, which writes one line
            // of the form "Changed cp-uuid-a; dependents: [cpti-1, cpti-2]".
            context.getBean(ControlPanelChangeLogger.class).logDependents("cp-uuid-a", List.of("cpti-1", "cpti-2"));

            System.out.println("== 8. Design guidance");
            DesignGuidanceControlPanelPersistor persistor = context.getBean(DesignGuidanceControlPanelPersistor.class);
            Long controlPanelTypeId = Type.getType(ControlPanelDesignObjectConstants.QNAME).getTypeId();
            // The toggle property has not been set at this point, so this prints false.
            System.out.println("  supports(control panel type id), toggle off: " + persistor.supports(controlPanelTypeId));
            // The property stays set for the rest of the JVM, so every supports call after this
            // sees the toggle on.
            System.setProperty("ae.studio.control-panel", "true");
            System.out.println("  supports(control panel type id), toggle on: " + persistor.supports(controlPanelTypeId));
            System.out.println("  supports(tier item type id): "
                    + persistor.supports(Type.getType(ControlPanelTierItemDesignObjectConstants.QNAME).getTypeId()));
            // The same numeric value boxed as an Integer is not supported; only the Long type id
            // matches.
            System.out.println("  supports(Integer " + controlPanelTypeId + "): " + persistor.supports(controlPanelTypeId.intValue()));
            // For this panel the persistor reads id 1, uuid cp-1 and the administrators-to-alice
            // role map, and it reports that the panel should be processed.
            System.out.println("  read off " + panel.getUuid() + ": type id " + persistor.getTypeId(panel) + ", uuid "
                    + persistor.getUuid(panel) + ", id " + persistor.getId(panel) + ", role map " + persistor.getRoleMap(panel)
                    + ", processed " + persistor.shouldProcess(panel));

            System.out.println("== 9. Metrics log (header, then a row every 500 ms)");
            // The scheduler writes from its own thread, so the main thread must stay alive long
            // enough for rows to appear. Closing the context afterwards ends the run.
            Thread.sleep(1200);
        }
    }

    private static ControlPanel panelNaming(String recordTypeUuid) {
        // Builds panel 1 (cp-1) whose settings name the given record type uuid as its hierarchy,
        // with one role map entry. Passing an unregistered uuid lets a caller test the case where
        // nothing is synced.
        return new ControlPanel(1L, "cp-1", new ControlPanel.Settings(new ControlPanel.HierarchyConfig(new RecordTypeIdRef(recordTypeUuid))),
                Map.of("administrators", Set.of("alice")));
    }

    private static void printObjectType(EntityObjectTypeBaseImpl objectType, Long registryId) {
        // Prints the filters, type ids and ref types, plus only the simple class names of the
        // service and transformer, since those objects have no useful printed form.
        System.out.println("  " + objectType.getObjectTypeFilters() + ": type ids " + objectType.getTypeIds()
                + ", registry id " + registryId + ", ref types " + objectType.getRefTypes()
                + ", service " + objectType.getService().getClass().getSimpleName()
                + ", transformer " + objectType.getTransformer().getClass().getSimpleName());
    }
}
