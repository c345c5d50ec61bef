// Stand-in for the platform's ControlPanelSpringConfig: declares the platform beans that the module injects.
package com.torneno.controlpanel;

import com.torneno.controlpanel.object.ControlPanelPropertiesToDictionaryTransformer;
import com.torneno.controlpanel.object.ControlPanelTierItemPropertiesToDictionaryTransformer;
import com.torneno.record.data.recordloaders.ReplicaLoadContextBuilderFactory;
import com.torneno.record.service.ImmediateSyncService;
import com.torneno.record.service.RecordTypeDefinitionService;
import com.torneno.security.auth.SecurityEscalator;
import com.torneno.security.user.service.UserService;
import com.torneno.suiteapi.type.TypeService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ControlPanelSpringConfig {
    @Bean
    public TypeService typeService() {
        return new TypeService();
    }

    @Bean
    public UserService userService() {
        return new UserService();
    }

    @Bean
    public ControlPanelPropertiesToDictionaryTransformer controlPanelPropertiesToDictionaryTransformer() {
        return new ControlPanelPropertiesToDictionaryTransformer();
    }

    @Bean
    public ControlPanelTierItemPropertiesToDictionaryTransformer controlPanelTierItemPropertiesToDictionaryTransformer() {
        return new ControlPanelTierItemPropertiesToDictionaryTransformer();
    }

    @Bean
    public RecordTypeDefinitionService recordTypeDefinitionService() {
        return new RecordTypeDefinitionService();
    }

    @Bean
    public ImmediateSyncService immediateSyncService() {
        return new ImmediateSyncService();
    }

    @Bean
    public ReplicaLoadContextBuilderFactory replicaLoadContextBuilderFactory() {
        return new ReplicaLoadContextBuilderFactory();
    }

    @Bean
    public SecurityEscalator securityEscalator() {
        return new SecurityEscalator();
    }
}
