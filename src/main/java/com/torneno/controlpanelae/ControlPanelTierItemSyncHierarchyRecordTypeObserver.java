/*
 * Keeps a control panel's hierarchy record type replica in step with tier item writes. The
 * constructor registers two handlers, one for a single upserted tier item and one for a
 * recalculation batch of tier item UUIDs. Both look up the panel's configured hierarchy record
 * type and, if found, ask ImmediateSyncService to load updates for the affected UUIDs as a source
 * write. The lookup runs with admin privileges, and a record type that cannot be found means
 * nothing is synced.
 */
package com.torneno.controlpanelae;

import com.torneno.controlpanel.persistence.ControlPanel;
import com.torneno.controlpanel.persistence.tier.ControlPanelTierItem;
import com.torneno.controlpanel.persistence.tier.ControlPanelTierItemEventObserver;
import com.torneno.controlpanel.persistence.tier.ControlPanelTierItemEventType;
import com.torneno.controlpanel.persistence.tier.ControlPanelTierItemRecalculationData;
import com.torneno.eventobservers.ObserverRegistration;
import com.torneno.exceptions.InsufficientPrivilegesException;
import com.torneno.exceptions.ObjectNotFoundException;
import com.torneno.record.data.recordloaders.ReplicaLoadContextBuilderFactory;
import com.torneno.record.domain.ReadOnlyRecordTypeDefinition;
import com.torneno.record.service.ImmediateSyncService;
import com.torneno.record.service.RecordDataLoadUpdate;
import com.torneno.record.service.RecordTypeDefinitionService;
import com.torneno.record.service.ReplicaLoadCause;
import com.torneno.record.service.ReplicaSourceWriteOrigin;
import com.torneno.security.auth.SecurityEscalator;
import com.torneno.type.refs.RecordTypeIdRef;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * An observer for linked Hierarchy Record Types for ControlPanelTierItem events. This ensures that if the
 * control panel has a hierarchy record type configured, its replica stays in sync.
 */
public class ControlPanelTierItemSyncHierarchyRecordTypeObserver implements ControlPanelTierItemEventObserver {

    private static final Logger LOG = Logger.getLogger(ControlPanelTierItemSyncHierarchyRecordTypeObserver.class);
    /**
     * Built once in the constructor, so the handler set is fixed for the observer's lifetime.
     */
    private final List<ObserverRegistration<?>> registrations;
    private final RecordTypeDefinitionService recordTypeDefinitionService;
    private final ImmediateSyncService immediateSyncService;
    private final ReplicaLoadContextBuilderFactory replicaLoadContextBuilderFactory;
    private final SecurityEscalator securityEscalator;

    public ControlPanelTierItemSyncHierarchyRecordTypeObserver(RecordTypeDefinitionService recordTypeDefinitionService,
                                                               ImmediateSyncService immediateSyncService,
                                                               ReplicaLoadContextBuilderFactory replicaLoadContextBuilderFactory,
                                                               SecurityEscalator securityEscalator) {
        this.recordTypeDefinitionService = recordTypeDefinitionService;
        this.immediateSyncService = immediateSyncService;
        this.replicaLoadContextBuilderFactory = replicaLoadContextBuilderFactory;
        this.securityEscalator = securityEscalator;
        // Each registration ties an event type to a handler whose parameter matches that event's
        // payload: a single ControlPanelTierItem for TIER_ITEM_UPSERT and
        // ControlPanelTierItemRecalculationData for the recalculate-children event.
        this.registrations = List.of(ObserverRegistration.create(ControlPanelTierItemEventType.TIER_ITEM_UPSERT, this::handleModifiedCpti),
                ObserverRegistration.create(ControlPanelTierItemEventType.TIER_ITEM_UPSERT_RECALCULATE_CHILDREN, this::handleModifiedCptis));
    }

    @Override
    public List<ObserverRegistration<?>> getRegistrations() {
        return Collections.unmodifiableList(registrations);
    }

    /**
     * For a set of upserted CPTIs, sync the corresponding linked hierarchy record type
     * @param controlPanelTierItemRecalculationData the control panel and UUIDs of the modified Control Panel Tier Items
     */
    private void handleModifiedCptis(ControlPanelTierItemRecalculationData controlPanelTierItemRecalculationData) {
        Optional<ReadOnlyRecordTypeDefinition> optionalRecordType = getHierarchyRecordTypeIfPresent(controlPanelTierItemRecalculationData.controlPanel());
        // Wrapping with unmodifiableSet also lets the compiler treat the UUID set as Set<Object>,
        // which sync requires; an empty set is still passed on to sync.
        optionalRecordType.ifPresent(recordTypeDefinition -> sync(recordTypeDefinition, Collections.unmodifiableSet(controlPanelTierItemRecalculationData.cptiUuids())));
    }

    /**
     * For an upserted CPTI, sync the corresponding linked hierarchy record type.
     * @param controlPanelTierItem the modified Control Panel Tier Item
     */
    private void handleModifiedCpti(ControlPanelTierItem controlPanelTierItem) {
        Optional<ReadOnlyRecordTypeDefinition> optionalRecordType = getHierarchyRecordTypeIfPresent(controlPanelTierItem.getControlPanel());
        // Set.of rejects null elements, so a tier item without a UUID throws NullPointerException
        // before any sync.
        optionalRecordType.ifPresent(recordTypeDefinition -> sync(recordTypeDefinition, Set.of(controlPanelTierItem.getUuid())));
    }

    /**
     * Sends one update for the record type covering all given UUIDs, with a new load context per
     * call marked as a source write from a tier item update.
     */
    private void sync(ReadOnlyRecordTypeDefinition recordTypeDefinition, Set<Object> cptiUuids) {
        List<RecordDataLoadUpdate> updateList = Collections.singletonList(new RecordDataLoadUpdate(recordTypeDefinition, cptiUuids));
        immediateSyncService.loadUpdates(updateList, replicaLoadContextBuilderFactory
                .create()
                .cause(ReplicaLoadCause.SOURCE_WRITE)
                .sourceWriteOrigin(ReplicaSourceWriteOrigin.CONTROL_PANEL_TIER_ITEM_UPDATE)
                .build());
    }

    /**
     * Returns empty without any lookup when the panel has no settings, no hierarchy configuration,
     * no tier item record type ref, or a ref without a UUID; only a fully configured ref triggers
     * the fetch.
     */
    private Optional<ReadOnlyRecordTypeDefinition> getHierarchyRecordTypeIfPresent(ControlPanel controlPanel) {
        if (controlPanel.getSettings() != null && controlPanel.getSettings().hierarchyCfg() != null) {
            RecordTypeIdRef cptiRecordType = controlPanel.getSettings().hierarchyCfg().getCptiRecordType();
            if (cptiRecordType != null && cptiRecordType.getUuid() != null) {
                // The fetch runs through securityEscalator.runAsAdmin, so it does not depend on
                // the caller's privileges, and the lambda's Optional is returned as is.
                return securityEscalator.runAsAdmin(() -> {
                    try {
                        return Optional.of(recordTypeDefinitionService.getByUuid_readOnly(cptiRecordType.getUuid()));
                    } catch (InsufficientPrivilegesException e) {
                        // A privileges failure even under escalation is logged at error level and
                        // rethrown, so it propagates out of runAsAdmin to the code that raised the
                        // event.
                        LOG.error("Got an error while fetching the hierarchy record type to sync", e);
                        throw e;
                    } catch (ObjectNotFoundException e) {
                        // A record type that cannot be found is not treated as an error: it is
                        // logged at debug level and control falls through to an empty result, so
                        // no sync happens.
                        LOG.debug("There is no hierarchy record type to sync");
                    }
                    return Optional.empty();
                });
            }
        }
        return Optional.empty();
    }
}
