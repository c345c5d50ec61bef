// Stand-in for the platform's AbstractDesignGuidancePersister: what a persister reads off each object of its kind.
package com.torneno.designguidance.persistence;

import com.torneno.designguidance.evaluation.DesignGuidanceEvaluator;
import com.torneno.designguidance.services.DesignGuidanceService;

public abstract class AbstractDesignGuidancePersister<T> {
    protected final DesignGuidanceService designGuidanceService;
    protected final DesignGuidancePersistenceHelper designGuidancePersistenceHelper;
    protected final DesignGuidanceEvaluator designGuidanceEvaluator;
    protected final DesignGuidanceObjectInfoHelperService designGuidanceObjectInfoHelperService;

    protected AbstractDesignGuidancePersister(DesignGuidanceService designGuidanceService,
                                              DesignGuidancePersistenceHelper designGuidancePersistenceHelper,
                                              DesignGuidanceEvaluator designGuidanceEvaluator,
                                              DesignGuidanceObjectInfoHelperService designGuidanceObjectInfoHelperService) {
        this.designGuidanceService = designGuidanceService;
        this.designGuidancePersistenceHelper = designGuidancePersistenceHelper;
        this.designGuidanceEvaluator = designGuidanceEvaluator;
        this.designGuidanceObjectInfoHelperService = designGuidanceObjectInfoHelperService;
    }

    public abstract Long getTypeId(T value);

    public abstract String getUuid(T value);

    public abstract boolean shouldProcess(T value);

    public abstract Long getId(T value);

    public abstract Object getRoleMap(T value);
}
