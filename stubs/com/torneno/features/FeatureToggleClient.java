// Stand-in for the platform's FeatureToggleClient: a toggle is on while the system property of its name is "true".
package com.torneno.features;

public class FeatureToggleClient {
    public boolean isFeatureEnabled(String featureName) {
        return Boolean.getBoolean(featureName);
    }
}
