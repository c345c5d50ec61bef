/*
 * Registers the two single-ref binders as Spring beans sharing the injected BinderFacade:
 * ID-to-UUID binding throws AppianRuntimeException for an unresolved ref, while UUID-to-ID binding
 * returns the ref with ID -1L instead.
 */
package com.torneno.controlpanelae;

import com.torneno.controlpanel.persistence.BindRefIdToUuid;
import com.torneno.controlpanel.persistence.BindRefUuidToId;
import com.torneno.ix.binding.BinderFacade;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ControlPanelAeBindingSpringConfig {

    @Bean
    public BindRefIdToUuid bindRefIdsToUuids(BinderFacade binderFacade){
        return new BindRefIdToUuidImpl(binderFacade);
    }

    @Bean
    public BindRefUuidToId bindRefUuidsToIds(BinderFacade binderFacade){
        return new BindRefUuidToIdImpl(binderFacade);
    }
}
