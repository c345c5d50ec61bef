// Stand-in for the platform's DesignGuidanceObjectInfoHelperService; the module only hands it on.
package com.torneno.designguidance.persistence;

public class DesignGuidanceObjectInfoHelperService {
}
