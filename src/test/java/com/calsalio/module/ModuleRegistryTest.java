/*
 * Checks the ModuleRegistry from getInstance. A module is keyed by the id it reports or by an
 * explicit id, and a later registration under the same id replaces the earlier one. A class is
 * instantiated on registration. Generated ids never point at a registered module.
 */
package com.calsalio.module;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calsalio.module.base.ModuleIdentity;

import org.junit.Test;

public class ModuleRegistryTest {
    public static class Alpha implements ModuleIdentity {
        public int getModuleId() {
            return 101;
        }
    }

    private final ModuleRegistry registry = ModuleRegistry.getInstance();

    @Test
    public void keysModulesAndReplacesUnderTheSameId() {
        Alpha first = new Alpha();
        Alpha second = new Alpha();
        registry.register(first);
        registry.register(second);
        assertSame(second, registry.getModule(101));

        registry.registerWithId(102, first);
        assertSame(first, registry.getModule(102));
        // A null registration must not put anything under the unused id 103.
        registry.register(null);
        assertNull(registry.getModule(103));
    }

    @Test
    public void buildsModulesFromTheirClass() {
        registry.registerClass(Alpha.class);
        assertTrue(registry.getModule(101) instanceof Alpha);
        registry.registerClassWithId(201, Alpha.class);
        assertTrue(registry.getModule(201) instanceof Alpha);

        // String is not a ModuleIdentity, so no module is built and id 202 stays empty.
        registry.registerClassWithId(202, String.class);
        assertNull(registry.getModule(202));
    }

    @Test(timeout = 10000)
    public void generatedIdsAreNotRegistered() {
        for (int id = 0; id < 5; id++) {
            registry.registerWithId(id, new Alpha());
        }
        // Ids 0 to 4 are now taken, so none of the 20 generated ids may resolve to a module.
        for (int i = 0; i < 20; i++) {
            assertNull(registry.getModule(registry.generateId()));
        }
    }
}
