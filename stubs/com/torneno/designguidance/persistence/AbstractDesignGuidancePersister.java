// Stand-in for the platform's AbstractDesignGuidancePersister: what a persister reads off each object of its kind.
package com.torneno.designguidance.persistence;

import com.torneno.designguidance.evaluation.DesignGuidanceEvaluator;
import com.torneno.designguidance.services.DesignGuidanceService;

public abstract class AbstractDesignGuidancePersister<T> {
    protected AbstractDesignGuidancePersister(DesignGuidanceService designGuidanceService,
                                              DesignGuidancePersistenceHelper designGuidancePersistenceHelper,
                                              DesignGuidanceEvaluator designGuidanceEvaluator,
                                              DesignGuidanceObjectInfoHelperService designGuidanceObjectInfoHelperService) {
        // The platform's persister stores these services; nothing here reads them.
    }

    public abstract Long getTypeId(T value);

    public abstract String getUuid(T value);

    public abstract boolean shouldProcess(T value);

    public abstract Long getId(T value);

    public abstract Object getRoleMap(T value);
}
