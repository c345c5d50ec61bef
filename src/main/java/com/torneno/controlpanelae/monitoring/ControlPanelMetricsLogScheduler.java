/*
 * Logs control-panel metrics on a schedule by supplying a logging task, an enabled check and a
 * period to a shared log-scheduler base class. Each run fetches new stats from the tier-item
 * service and logs them in the column order set by ControlPanelMetrics.
 */
package com.torneno.controlpanelae.monitoring;

import com.torneno.common.monitoring.AbstractLogScheduler;
import com.torneno.common.monitoring.MonitoringConfiguration;
import com.torneno.controlpanel.services.tier.ControlPanelTierItemService;

import org.apache.log4j.Logger;

public class ControlPanelMetricsLogScheduler extends AbstractLogScheduler {
	public static final Logger CONTROL_PANEL_METRICS_LOG = Logger.getLogger("com.appian.data-metrics.controlPanel");
	private MonitoringConfiguration config;
	private ControlPanelTierItemService controlPanelTierItemService;
	
	public ControlPanelMetricsLogScheduler(MonitoringConfiguration config, ControlPanelTierItemService controlPanelTierItemService) {
		this.config = config;
		this.controlPanelTierItemService = controlPanelTierItemService;
	}

	@Override
	protected Runnable getLoggingRunnable() {
		// The stats are fetched inside the lambda, so each run logs current values rather than a
		// snapshot taken when the runnable was built.
		return () -> CONTROL_PANEL_METRICS_LOG.info(ControlPanelMetrics.getStatsAsList(controlPanelTierItemService.getControlPanelStats()));
	}

	@Override
	protected boolean isLoggingEnabled() {
		// Tied to the logger's INFO level, which matches the info call in the runnable.
		return CONTROL_PANEL_METRICS_LOG.isInfoEnabled();
	}

	@Override
	protected long getLogPeriodMs() {
		return this.config.getControlPanelMetricsPeriodMs();
	}
}
