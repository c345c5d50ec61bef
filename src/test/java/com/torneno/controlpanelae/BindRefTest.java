/*
 * Tests the two ref-binding beans against one shared context whose binder facade maps 7 to cp-7
 * and 8 to cp-8. Id-to-uuid fills in the uuid or throws for an unknown id, while uuid-to-id fills
 * in the id or falls back to -1.
 */
package com.torneno.controlpanelae;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.torneno.controlpanel.persistence.BindRefIdToUuid;
import com.torneno.controlpanel.persistence.BindRefUuidToId;
import com.torneno.controlpanel.type.refs.ControlPanelRefImpl;
import com.torneno.controlpanelae.example.ExampleHost;
import com.torneno.ix.binding.BinderFacade;
import com.torneno.suiteapi.common.exceptions.AppianRuntimeException;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.type.refs.Ref;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class BindRefTest {
    private static AnnotationConfigApplicationContext context;

    @BeforeAll
    static void start() {
        context = ExampleHost.start();
        // These pairs are put in once for the whole class; the tests only read them, so the order
        // in which tests run does not matter.
        context.getBean(BinderFacade.class).put(7L, "cp-7");
        context.getBean(BinderFacade.class).put(8L, "cp-8");
    }

    @AfterAll
    static void close() {
        context.close();
    }

    @Test
    void knownIdBindsToItsUuid() {
        Ref<Long, String> bound = context.getBean(BindRefIdToUuid.class).apply(new ControlPanelRefImpl(8L, null));
        // The bound ref carries both values, id 8 and uuid cp-8.
        assertEquals(new ControlPanelRefImpl(8L, "cp-8"), bound);
    }

    @Test
    void unknownIdThrowsBindingUnresolvedNamingTheRef() {
        ControlPanelRefImpl unknown = new ControlPanelRefImpl(99L, null);
        AppianRuntimeException e = assertThrows(AppianRuntimeException.class, () -> context.getBean(BindRefIdToUuid.class).apply(unknown));
        assertEquals(ErrorCode.BINDING_UNRESOLVED, e.getErrorCode());
        // The first error parameter is a list, and its first element is the very same ref instance
        // that was passed in, not a copy.
        assertSame(unknown, ((List<?>) e.getErrorParameters().get(0)).get(0));
    }

    @Test
    void knownUuidBindsToItsId() {
        Ref<Long, String> bound = context.getBean(BindRefUuidToId.class).apply(new ControlPanelRefImpl(null, "cp-7"));
        assertEquals(new ControlPanelRefImpl(7L, "cp-7"), bound);
    }

    @Test
    void unknownUuidBindsToIdMinusOne() {
        Ref<Long, String> bound = context.getBean(BindRefUuidToId.class).apply(new ControlPanelRefImpl(null, "cp-none"));
        // An unknown uuid does not throw; the binding keeps the uuid and sets the id to -1.
        assertEquals(new ControlPanelRefImpl(-1L, "cp-none"), bound);
    }
}
