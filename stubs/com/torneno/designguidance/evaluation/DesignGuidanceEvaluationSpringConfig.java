// Stand-in for the platform's DesignGuidanceEvaluationSpringConfig: declares the design guidance evaluator.
package com.torneno.designguidance.evaluation;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DesignGuidanceEvaluationSpringConfig {
    @Bean
    public DesignGuidanceEvaluator designGuidanceEvaluator() {
        return new DesignGuidanceEvaluator();
    }
}
