// Stand-in for the platform's EngFeatureTogglesSpringConfig: declares the feature toggle client.
package com.torneno.features;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class EngFeatureTogglesSpringConfig {
    @Bean
    public FeatureToggleClient featureToggleClient() {
        return new FeatureToggleClient();
    }
}
