// Stand-in for the platform's ControlPanelChangeLogger: one method, of the signature of DependentsChangeLogger.logDependents.
package com.torneno.controlpanel.object;

import java.util.Collection;

public interface ControlPanelChangeLogger {
    void logDependents(String objectUuid, Collection<String> dependentUuids);
}
