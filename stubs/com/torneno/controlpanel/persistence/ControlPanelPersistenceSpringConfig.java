// Stand-in for the platform's ControlPanelPersistenceSpringConfig: declares the control panel service.
package com.torneno.controlpanel.persistence;

import com.torneno.controlpanel.services.ControlPanelService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ControlPanelPersistenceSpringConfig {
    @Bean
    public ControlPanelService controlPanelService() {
        return new ControlPanelService();
    }
}
