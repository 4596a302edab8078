/*
 * Checks that re-registering after an unregister restores delivery, both for a LifeCycleHelper and
 * for an owner through LifeCycleManager, by dispatching one Long and counting deliveries.
 */
package com.taldavio.p2n.frame.lifecycle;

import static org.junit.Assert.assertEquals;

import com.google.common.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifeCycleTest {

    public static class Owner {
        int seen;

        @Subscribe
        public void onEvent(Long event) {
            seen++;
        }
    }

    public static class Helper extends LifeCycleHelper {
        int seen;

        void start() {
            register();
        }

        @Subscribe
        public void onEvent(Long event) {
            seen++;
        }
    }

    /** A helper, or an owner through its manager, registered again after an unregister gets the events once more. */
    @Test
    public void registeredAgainAfterUnregisterReceivesEvents() {
        Helper helper = new Helper();
        helper.start();
        helper.unregister();
        helper.start();
        Owner owner = new Owner();
        LifeCycleManager manager = new LifeCycleManager();
        manager.register(owner);
        manager.unregister(owner);
        manager.register(owner);

        // One dispatch, so each count must be exactly 1: 0 would mean re-registration failed, 2 a
        // duplicate registration.
        LifeCycleRegistry.dispatch(1L);
        // Both are unregistered before asserting so no registration is left for other tests.
        helper.unregister();
        manager.unregister(owner);
        assertEquals(1, helper.seen);
        assertEquals(1, owner.seen);
    }
}
