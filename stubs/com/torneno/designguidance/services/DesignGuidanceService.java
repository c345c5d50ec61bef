// Stand-in for the platform's DesignGuidanceService; the module only hands it on.
package com.torneno.designguidance.services;

public class DesignGuidanceService {
}
