/*
 * A single process-wide Guava EventBus that request results are posted to. Objects register and
 * unregister here, and their identity hash codes are recorded so that unregistering an object that
 * was never registered is a no-op. Guava's unregister would throw IllegalArgumentException in that
 * case.
 */
package com.taldavio.p2n.frame.lifecycle;

import android.util.SparseBooleanArray;

import com.google.common.eventbus.EventBus;

public class LifeCycleRegistry {

    private static final EventBus eventBus = new EventBus("xunbao");
    /**
     * Keyed by hashCode, not by identity, so two live objects with equal hash codes share one
     * entry: unregistering either one deletes the entry for both.
     */
    private static final SparseBooleanArray registeredObjects = new SparseBooleanArray();

    public static void register(Object object) {
        registeredObjects.put(object.hashCode(), true);
        eventBus.register(object);
    }

    public static void unregister(Object object) {
        if (registeredObjects.get(object.hashCode(), false)) {
            registeredObjects.delete(object.hashCode());
            eventBus.unregister(object);
        }
    }

    /**
     * Guava's default EventBus delivers on the posting thread, so events sent from dispatchResult
     * reach subscribers on the main thread.
     */
    public static void dispatch(Object event) {
        eventBus.post(event);
    }
}
