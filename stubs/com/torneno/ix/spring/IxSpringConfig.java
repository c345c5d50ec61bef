// Stand-in for the platform's IxSpringConfig: declares the change logger and the binder facade.
package com.torneno.ix.spring;

import com.torneno.ix.DependentsChangeLogger;
import com.torneno.ix.binding.BinderFacade;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class IxSpringConfig {
    @Bean
    public DependentsChangeLogger dependentsChangeLogger() {
        return new DependentsChangeLogger();
    }

    @Bean
    public BinderFacade binderFacade() {
        return new BinderFacade();
    }
}
