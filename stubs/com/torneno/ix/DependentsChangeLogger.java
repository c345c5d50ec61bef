// Stand-in for the platform's DependentsChangeLogger: logs that an object changed and which objects depend on it.
package com.torneno.ix;

import java.util.Collection;

import org.apache.log4j.Logger;

public class DependentsChangeLogger {
    private static final Logger LOG = Logger.getLogger(DependentsChangeLogger.class);

    public void logDependents(String objectUuid, Collection<String> dependentUuids) {
        LOG.info("Changed " + objectUuid + "; dependents: " + dependentUuids);
    }
}
