/*
 * Adapts control panels to the generic design-guidance persistence base class, which receives the
 * service, helper, evaluator and object-info collaborators. This subclass supplies the facts the
 * base class asks for about each panel: type id, UUID, id and role map. It also adds a supports
 * check that depends on a feature toggle.
 */
package com.torneno.controlpanelae.guidance;

import com.torneno.controlpanel.persistence.ControlPanel;
import com.torneno.core.expr.portable.Type;
import com.torneno.core.expr.portable.cdt.ControlPanelDesignObjectConstants;
import com.torneno.designguidance.evaluation.DesignGuidanceEvaluator;
import com.torneno.designguidance.persistence.AbstractDesignGuidancePersister;
import com.torneno.designguidance.persistence.DesignGuidanceObjectInfoHelperService;
import com.torneno.designguidance.persistence.DesignGuidancePersistenceHelper;
import com.torneno.designguidance.services.DesignGuidanceService;
import com.torneno.features.FeatureToggleClient;

public class DesignGuidanceControlPanelPersistor extends AbstractDesignGuidancePersister<ControlPanel> {

    /**
     * Marked transient, so Java serialization does not carry this field over.
     */
    private final transient FeatureToggleClient featureToggleClient;

    public DesignGuidanceControlPanelPersistor(
            DesignGuidanceService designGuidanceService,
            DesignGuidancePersistenceHelper designGuidancePersistenceHelper,
            DesignGuidanceEvaluator designGuidanceEvaluator,
            DesignGuidanceObjectInfoHelperService designGuidanceObjectInfoHelperService,
            FeatureToggleClient featureToggleClient
    ) {
        super(
                designGuidanceService,
                designGuidancePersistenceHelper,
                designGuidanceEvaluator,
                designGuidanceObjectInfoHelperService
        );
        this.featureToggleClient = featureToggleClient;
    }

    @Override
    public Long getTypeId(ControlPanel value) {
        // The argument is ignored, so every control panel maps to the one type id registered under
        // the control-panel design object name.
        return Type.getType(ControlPanelDesignObjectConstants.QNAME).getTypeId();
    }

    @Override
    public String getUuid(ControlPanel value) {
        return value.getUuid();
    }

    @Override
    public boolean shouldProcess(ControlPanel value) {
        // There is no filtering: every control panel handed in is processed.
        return true;
    }

    @Override
    public Long getId(ControlPanel value) {
        return value.getId();
    }

    @Override
    public Object getRoleMap(ControlPanel value) {
        return value.getRoleMap();
    }

    /**
     * Returns true only when the toggle is on and the argument equals the control-panel type id.
     * The toggle is read first, so a disabled toggle skips the type lookup. Long.equals matches
     * only another Long, so an Integer with the same numeric value returns false.
     */
    public boolean supports(Object type) {
        return featureToggleClient.isFeatureEnabled("ae.studio.control-panel") &&
                Type.getType(ControlPanelDesignObjectConstants.QNAME).getTypeId().equals(type);
    }
}
