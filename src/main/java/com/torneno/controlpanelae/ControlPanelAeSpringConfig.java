/*
 * Spring configuration that builds the control panel and tier item object-type beans, the tier
 * item observer that resyncs hierarchy record type replicas, and a change logger. Their
 * collaborators come from the imported configurations and the wider context. Each bean method only
 * forwards its injected parameters to a constructor, so creation order is left to Spring's
 * dependency resolution.
 */
package com.torneno.controlpanelae;

import com.torneno.controlpanel.ControlPanelSpringConfig;
import com.torneno.controlpanel.object.ControlPanelChangeLogger;
import com.torneno.controlpanel.object.ControlPanelPropertiesToDictionaryTransformer;
import com.torneno.controlpanel.object.ControlPanelTierItemPropertiesToDictionaryTransformer;
import com.torneno.controlpanel.persistence.ControlPanelPersistenceSpringConfig;
import com.torneno.controlpanel.persistence.tier.ControlPanelTierItemPersistenceSpringConfig;
import com.torneno.controlpanel.services.ControlPanelService;
import com.torneno.controlpanel.services.tier.ControlPanelTierItemService;
import com.torneno.controlpanelae.guidance.ControlPanelDesignGuidanceSpringConfig;
import com.torneno.controlpanelae.monitoring.ControlPanelMonitoringSpringConfig;
import com.torneno.ix.DependentsChangeLogger;
import com.torneno.ix.spring.IxSpringConfig;
import com.torneno.record.data.recordloaders.ReplicaLoadContextBuilderFactory;
import com.torneno.record.service.ImmediateSyncService;
import com.torneno.record.service.RecordTypeDefinitionService;
import com.torneno.security.auth.SecurityEscalator;
import com.torneno.security.user.service.UserService;
import com.torneno.suiteapi.type.TypeService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Lazy;

@Configuration
@Import({
    // These configurations are registered along with this one, so beans they declare can satisfy
    // the parameters of the bean methods below.
    ControlPanelPersistenceSpringConfig.class,
    ControlPanelDesignGuidanceSpringConfig.class,
    ControlPanelTierItemPersistenceSpringConfig.class,
    ControlPanelSpringConfig.class,
    IxSpringConfig.class,
    ControlPanelMonitoringSpringConfig.class
})
public class ControlPanelAeSpringConfig {
    // Spring resolves each parameter by type from the context; a missing or ambiguous bean fails
    // context startup.
    @Bean
    public ControlPanelEntityObjectType controlPanelEntityObjectType(
            ControlPanelService controlPanelService,
            ControlPanelPropertiesToDictionaryTransformer controlPanelPropertiesToDictionaryTransformer,
            TypeService typeService,
            UserService userService) {
        return new ControlPanelEntityObjectType(
                controlPanelService,
                controlPanelPropertiesToDictionaryTransformer,
                typeService,
                userService);
    }

    @Bean
    public ControlPanelTierItemEntityObjectType controlPanelTierItemEntityObjectType(
            ControlPanelTierItemService controlPanelTierItemService,
            ControlPanelTierItemPropertiesToDictionaryTransformer controlPanelTierItemPropertiesToDictionaryTransformer,
            TypeService typeService,
            UserService userService) {
        return new ControlPanelTierItemEntityObjectType(
                controlPanelTierItemService,
                controlPanelTierItemPropertiesToDictionaryTransformer,
                typeService,
                userService);
    }

    // The @Lazy parameter makes Spring inject a proxy that looks up the real ImmediateSyncService
    // only on its first method call, so this observer can be built before that service exists; a
    // lookup failure then surfaces at the first sync rather than at startup.
    @Bean
    public ControlPanelTierItemSyncHierarchyRecordTypeObserver controlPanelTierItemSyncHierarchyRecordTypeObserver(
            RecordTypeDefinitionService recordTypeDefinitionService,
            @Lazy ImmediateSyncService immediateSyncService,
            ReplicaLoadContextBuilderFactory replicaLoadContextBuilderFactory,
            SecurityEscalator securityEscalator) {
        return new ControlPanelTierItemSyncHierarchyRecordTypeObserver(
                recordTypeDefinitionService,
                immediateSyncService,
                replicaLoadContextBuilderFactory,
                securityEscalator);
    }

    // ControlPanelChangeLogger is implemented by a method reference, so its one abstract method
    // forwards every call straight to DependentsChangeLogger.logDependents with the same
    // arguments.
    @Bean
    public ControlPanelChangeLogger controlPanelChangeLogger(DependentsChangeLogger dependentsChangeLogger) {
        return dependentsChangeLogger::logDependents;
    }
}
