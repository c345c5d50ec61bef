/*
 * Builds the control-panel design-guidance persistor as a Spring bean and wires its five
 * dependencies from the application context. The evaluation, persistence and feature-toggle
 * configurations are imported into the same context so that the bean method's parameters can be
 * resolved by type.
 */
package com.torneno.controlpanelae.guidance;

import com.torneno.designguidance.evaluation.DesignGuidanceEvaluationSpringConfig;
import com.torneno.designguidance.evaluation.DesignGuidanceEvaluator;
import com.torneno.designguidance.persistence.DesignGuidanceObjectInfoHelperService;
import com.torneno.designguidance.persistence.DesignGuidancePersistenceHelper;
import com.torneno.designguidance.persistence.DesignGuidancePersistenceSpringConfig;
import com.torneno.designguidance.services.DesignGuidanceService;
import com.torneno.features.EngFeatureTogglesSpringConfig;
import com.torneno.features.FeatureToggleClient;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Configuration
@Import({
        DesignGuidanceEvaluationSpringConfig.class,
        DesignGuidancePersistenceSpringConfig.class,
        EngFeatureTogglesSpringConfig.class
})
public class ControlPanelDesignGuidanceSpringConfig {

    // Spring names this bean after the method, controlPanelDesignGuidancePersister, so any lookup
    // by name must use that spelling rather than the class's "Persistor". All five parameters are
    // injected by type and passed to the constructor in the same order.
    @Bean
    DesignGuidanceControlPanelPersistor controlPanelDesignGuidancePersister(
            DesignGuidanceService designGuidanceService,
            DesignGuidancePersistenceHelper designGuidancePersistenceHelper,
            DesignGuidanceEvaluator designGuidanceEvaluator,
            DesignGuidanceObjectInfoHelperService designGuidanceObjectInfoHelperService,
            FeatureToggleClient featureToggleClient
    ) {
        return new DesignGuidanceControlPanelPersistor(
                designGuidanceService,
                designGuidancePersistenceHelper,
                designGuidanceEvaluator,
                designGuidanceObjectInfoHelperService,
                featureToggleClient
        );
    }

}
