/*
 * Registers the control-panel metrics log scheduler and imports the configurations it relies on
 * for tier-item persistence and shared monitoring settings.
 */
package com.torneno.controlpanelae.monitoring;

import com.torneno.common.monitoring.MonitoringConfiguration;
import com.torneno.common.monitoring.MonitoringSharedSpringConfig;
import com.torneno.controlpanel.persistence.tier.ControlPanelTierItemPersistenceSpringConfig;
import com.torneno.controlpanel.services.tier.ControlPanelTierItemService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Configuration
@Import({ControlPanelTierItemPersistenceSpringConfig.class, MonitoringSharedSpringConfig.class})
public class ControlPanelMonitoringSpringConfig {

	// Both parameters are resolved by type from the context. The scheduler reads its log period
	// from the monitoring configuration and its stats from the service on each run.
	@Bean
	public ControlPanelMetricsLogScheduler 
	controlPanelMetricsLogScheduler(MonitoringConfiguration monitoringConfiguration, ControlPanelTierItemService controlPanelTierItemService) {
		return new ControlPanelMetricsLogScheduler(monitoringConfiguration, controlPanelTierItemService);
	}
	
}
