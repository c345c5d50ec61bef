// Stand-in for the platform's AbstractLogScheduler: while logging is on, runs the logging task every period from start to close.
package com.torneno.common.monitoring;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

public abstract class AbstractLogScheduler implements InitializingBean, DisposableBean {
    private static final Logger LOG = Logger.getLogger(AbstractLogScheduler.class);
    private ScheduledExecutorService executor;

    protected abstract Runnable getLoggingRunnable();

    protected abstract boolean isLoggingEnabled();

    protected abstract long getLogPeriodMs();

    @Override
    public void afterPropertiesSet() {
        if (!isLoggingEnabled()) {
            return;
        }
        Runnable logging = getLoggingRunnable();
        long periodMs = getLogPeriodMs();
        executor = Executors.newSingleThreadScheduledExecutor(task -> {
            Thread thread = new Thread(task, getClass().getSimpleName());
            thread.setDaemon(true);
            return thread;
        });
        executor.scheduleAtFixedRate(() -> {
            try {
                logging.run();
            } catch (RuntimeException e) {
                LOG.error("Scheduled logging failed", e);
            }
        }, periodMs, periodMs, TimeUnit.MILLISECONDS);
    }

    @Override
    public void destroy() {
        if (executor != null) {
            executor.shutdown();
        }
    }
}
