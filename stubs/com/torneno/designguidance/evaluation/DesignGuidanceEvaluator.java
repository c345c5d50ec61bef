// Stand-in for the platform's DesignGuidanceEvaluator; the module only hands it on.
package com.torneno.designguidance.evaluation;

public class DesignGuidanceEvaluator {
}
