/*
 * Tests the tier item observer that syncs a panel's hierarchy record type. Each sync writes one
 * line to the sync service's logger, which is captured per test, so the captured text shows both
 * whether a sync happened and how many happened. The shared context registers only rt-1. The tests
 * cover a single upsert, a recalculation that syncs several items in one call, five panels that
 * lead to no sync, and a privileges error from the lookup that propagates unchanged.
 */
package com.torneno.controlpanelae;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torneno.controlpanel.persistence.ControlPanel;
import com.torneno.controlpanel.persistence.tier.ControlPanelTierItem;
import com.torneno.controlpanel.persistence.tier.ControlPanelTierItemEventType;
import com.torneno.controlpanel.persistence.tier.ControlPanelTierItemRecalculationData;
import com.torneno.controlpanelae.example.ExampleHost;
import com.torneno.exceptions.InsufficientPrivilegesException;
import com.torneno.record.data.recordloaders.ReplicaLoadContextBuilderFactory;
import com.torneno.record.domain.ReadOnlyRecordTypeDefinition;
import com.torneno.record.service.ImmediateSyncService;
import com.torneno.record.service.RecordTypeDefinitionService;
import com.torneno.security.auth.SecurityEscalator;
import com.torneno.type.refs.RecordTypeIdRef;

import java.io.StringWriter;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class ControlPanelTierItemSyncHierarchyRecordTypeObserverTest {
    /**
     * The tests capture the sync service's logger instead of the service itself. This also covers
     * the separate ImmediateSyncService instance built in the last test, since it logs to the same
     * category.
     */
    private static final Logger SYNC_LOG = Logger.getLogger(ImmediateSyncService.class);
    private static AnnotationConfigApplicationContext context;
    private static ControlPanelTierItemSyncHierarchyRecordTypeObserver observer;
    /**
     * JUnit makes a new test instance for each method by default, so every test starts with an
     * empty writer.
     */
    private final StringWriter synced = new StringWriter();

    @BeforeAll
    static void start() {
        context = ExampleHost.start();
        // Only rt-1 is registered; panels naming any other uuid find no record type.
        context.getBean(RecordTypeDefinitionService.class).put(new ReadOnlyRecordTypeDefinition("rt-1", "Hierarchy"));
        observer = context.getBean(ControlPanelTierItemSyncHierarchyRecordTypeObserver.class);
    }

    @AfterAll
    static void close() {
        context.close();
    }

    @BeforeEach
    void captureSync() {
        // The appender is added before each test and removed after it, so output from one test
        // cannot reach another test's writer.
        SYNC_LOG.addAppender(new WriterAppender(new PatternLayout("%m%n"), synced));
    }

    @AfterEach
    void releaseSync() {
        SYNC_LOG.removeAllAppenders();
    }

    private static ControlPanel panel(ControlPanel.Settings settings) {
        return new ControlPanel(1L, "cp-1", settings, Map.of());
    }

    private static ControlPanel panelNaming(String recordTypeUuid) {
        return panel(new ControlPanel.Settings(new ControlPanel.HierarchyConfig(new RecordTypeIdRef(recordTypeUuid))));
    }

    @Test
    void upsertSyncsTheItemIntoItsPanelsHierarchyRecordType() {
        ExampleHost.fire(observer, ControlPanelTierItemEventType.TIER_ITEM_UPSERT, new ControlPanelTierItem(panelNaming("rt-1"), "cpti-1"));
        // The whole line is checked, including the cause SOURCE_WRITE and the origin
        // CONTROL_PANEL_TIER_ITEM_UPDATE that the observer passes.
        assertEquals("Sync Hierarchy (rt-1) rows [cpti-1] cause SOURCE_WRITE origin CONTROL_PANEL_TIER_ITEM_UPDATE"
                + System.lineSeparator(), synced.toString());
    }

    @Test
    void recalculationSyncsAllItemsInOneUpdate() {
        ExampleHost.fire(observer, ControlPanelTierItemEventType.TIER_ITEM_UPSERT_RECALCULATE_CHILDREN,
                new ControlPanelTierItemRecalculationData(panelNaming("rt-1"), Set.of("cpti-2", "cpti-3", "cpti-4")));
        // Exactly one line means all three items were synced in a single call. Set.of has no fixed
        // order, so only the presence of each id is checked, not their order.
        String[] lines = synced.toString().split(System.lineSeparator());
        assertEquals(1, lines.length);
        assertTrue(lines[0].startsWith("Sync Hierarchy (rt-1) rows ["));
        assertTrue(lines[0].contains("cpti-2") && lines[0].contains("cpti-3") && lines[0].contains("cpti-4"));
    }

    @Test
    void nothingIsSyncedWithoutAnExistingHierarchyRecordType() {
        // There are five ways to lack a hierarchy record type: null settings, settings without a
        // hierarchy config, a config with a null ref, a ref with a null uuid, and a uuid that was
        // never registered.
        for (ControlPanel panel : new ControlPanel[] {panel(null), panel(new ControlPanel.Settings(null)),
                panel(new ControlPanel.Settings(new ControlPanel.HierarchyConfig(null))), panelNaming(null), panelNaming("rt-gone")}) {
            ExampleHost.fire(observer, ControlPanelTierItemEventType.TIER_ITEM_UPSERT, new ControlPanelTierItem(panel, "cpti-9"));
        }
        assertEquals("", synced.toString());
    }

    @Test
    void privilegesErrorFromTheLookupIsRethrown() {
        // This lookup always throws, to show what happens when the caller may not read the record
        // type.
        RecordTypeDefinitionService refusing = new RecordTypeDefinitionService() {
            @Override
            public ReadOnlyRecordTypeDefinition getByUuid_readOnly(String uuid) {
                throw new InsufficientPrivilegesException("no access to " + uuid);
            }
        };
        // The observer is built by hand so that the refusing lookup can be injected; the rest of
        // the context stays untouched.
        ControlPanelTierItemSyncHierarchyRecordTypeObserver refused = new ControlPanelTierItemSyncHierarchyRecordTypeObserver(
                refusing, new ImmediateSyncService(), new ReplicaLoadContextBuilderFactory(), new SecurityEscalator());
        // The privileges exception propagates through fire() unchanged, and the empty writer
        // confirms that no sync was attempted.
        assertThrows(InsufficientPrivilegesException.class, () -> ExampleHost.fire(refused,
                ControlPanelTierItemEventType.TIER_ITEM_UPSERT, new ControlPanelTierItem(panelNaming("rt-1"), "cpti-1")));
        assertEquals("", synced.toString());
    }
}
