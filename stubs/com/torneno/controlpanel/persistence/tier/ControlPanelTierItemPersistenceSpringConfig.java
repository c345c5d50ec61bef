// Stand-in for the platform's ControlPanelTierItemPersistenceSpringConfig: declares the tier item service.
package com.torneno.controlpanel.persistence.tier;

import com.torneno.controlpanel.services.tier.ControlPanelTierItemService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ControlPanelTierItemPersistenceSpringConfig {
    @Bean
    public ControlPanelTierItemService controlPanelTierItemService() {
        return new ControlPanelTierItemService();
    }
}
