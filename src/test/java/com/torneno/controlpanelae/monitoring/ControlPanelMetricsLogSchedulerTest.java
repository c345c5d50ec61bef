/*
 * Tests the metrics log scheduler through its CSV output. In the first test, an INFO-level logger
 * and a 20 ms period make a real context write a header line and then rows of fixed stats. The
 * test checks the 30 columns and the values in order. The second test sets the logger to WARN,
 * builds a scheduler by hand with a service that counts stats reads, and expects no reads at all.
 * Each test sets the logger and the period property before starting, and restores them afterwards,
 * because both are JVM-wide.
 */
package com.torneno.controlpanelae.monitoring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torneno.common.monitoring.MonitoringConfiguration;
import com.torneno.controlpanel.services.tier.ControlPanelTierItemService;
import com.torneno.controlpanelae.example.ExampleHost;
import com.torneno.monitoring.ControlPanelStats;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.WriterAppender;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class ControlPanelMetricsLogSchedulerTest {
    private static final Logger METRICS_LOG = ControlPanelMetricsLogScheduler.CONTROL_PANEL_METRICS_LOG;
    private final StringWriter out = new StringWriter();

    @BeforeEach
    void captureMetrics() {
        // The period must be set before the scheduler is created, so it goes in before-each, ahead
        // of any context start.
        System.setProperty(MonitoringConfiguration.CONTROL_PANEL_METRICS_PERIOD_MS, "20");
        // Additivity is turned off so that rows go only to this writer and do not also reach root
        // appenders that other tests have added.
        METRICS_LOG.setAdditivity(false);
        METRICS_LOG.addAppender(new WriterAppender(new ControlPanelMetrics.Layout(), out));
    }

    @AfterEach
    void release() {
        METRICS_LOG.removeAllAppenders();
        METRICS_LOG.setAdditivity(true);
        // A null level makes the logger inherit its level again, undoing whichever level the test
        // set.
        METRICS_LOG.setLevel(null);
        System.clearProperty(MonitoringConfiguration.CONTROL_PANEL_METRICS_PERIOD_MS);
    }

    @Test
    void writesTheHeaderThenARowOfTheCurrentStatsEachPeriod() throws InterruptedException {
        // The level must be INFO before the context starts, because a logger above INFO means
        // nothing gets scheduled.
        METRICS_LOG.setLevel(Level.INFO);
        try (AnnotationConfigApplicationContext context = ExampleHost.start()) {
            context.getBean(ControlPanelTierItemService.class).setControlPanelStats(new ControlPanelStats(
                    1, 2, 3, 4.5, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16.5, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26.5, 27, 28, 29));
            // At a 20 ms period, 300 ms leaves time for many rows; the test asks for at least two
            // after the header.
            Thread.sleep(300);
        }
        List<String> lines = Arrays.asList(out.toString().split(System.lineSeparator()));

        List<String> header = new ArrayList<>(List.of("Timestamp"));
        for (ControlPanelMetrics.ControlPanelColumn column : ControlPanelMetrics.ControlPanelColumn.values()) {
            header.add(column.getColumnName());
        }
        // The count is 30: "Timestamp" plus 29 stat columns, one for each value passed to the
        // ControlPanelStats constructor.
        assertEquals(30, header.size());
        assertEquals(String.join(",", header), lines.get(0));
        assertTrue(lines.size() >= 3, "rows written: " + (lines.size() - 1));
        String[] row = lines.get(lines.size() - 1).split(",");
        assertEquals(30, row.length);
        // The first field is a numeric timestamp, not a formatted date.
        assertTrue(Long.parseLong(row[0]) > 0);
        // The columns must appear in exactly the order of the constructor arguments, with the
        // non-integer values written as given.
        assertEquals("1,2,3,4.5,5,6,7,8,9,10,11,12,13,14,15,16.5,17,18,19,20,21,22,23,24,25,26.5,27,28,29",
                String.join(",", Arrays.copyOfRange(row, 1, row.length)));
    }

    @Test
    void nothingIsScheduledWhileTheLoggerIsAboveInfo() throws InterruptedException {
        METRICS_LOG.setLevel(Level.WARN);
        AtomicInteger statsReads = new AtomicInteger();
        // The service is an anonymous subclass that counts each stats read and then defers to the
        // normal method, so any scheduled run would show up in the count.
        ControlPanelMetricsLogScheduler scheduler = new ControlPanelMetricsLogScheduler(new MonitoringConfiguration(),
                new ControlPanelTierItemService() {
                    @Override
                    public ControlPanelStats getControlPanelStats() {
                        statsReads.incrementAndGet();
                        return super.getControlPanelStats();
                    }
                });
        // These two calls stand in for the container: start, then shut down after giving any task
        // 150 ms to run.
        scheduler.afterPropertiesSet();
        Thread.sleep(150);
        scheduler.destroy();
        // Zero reads shows that no logging task ran while the level was WARN.
        assertEquals(0, statsReads.get());
    }
}
