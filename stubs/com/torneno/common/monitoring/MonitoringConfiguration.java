// Stand-in for the platform's MonitoringConfiguration: the metrics period comes from a system property.
package com.torneno.common.monitoring;

public class MonitoringConfiguration {
    public static final String CONTROL_PANEL_METRICS_PERIOD_MS = "monitoring.controlPanelMetrics.periodMs";

    public long getControlPanelMetricsPeriodMs() {
        return Long.getLong(CONTROL_PANEL_METRICS_PERIOD_MS, 60_000L);
    }
}
