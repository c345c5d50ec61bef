// Stand-in for the platform's DesignGuidancePersistenceHelper; the module only hands it on.
package com.torneno.designguidance.persistence;

public class DesignGuidancePersistenceHelper {
}
