/*
 * Tracks one owner's bus registration and a set of helpers keyed by integer, so that one
 * unregister call tears all of them down. The helper map is created on first put. unregister
 * releases the owner and then every stored helper, and empties the map.
 */
package com.taldavio.p2n.frame.lifecycle;

import android.util.SparseArray;

import com.taldavio.p2n.frame.util.Logger;

/**
 * 作用 : 生命周期内的 register 及 unregister 管理器
 *
 */
public class LifeCycleManager {
    /**
     * Keyed by int; addHelper uses the helper's hashCode, so two helpers with equal hash codes
     * replace each other.
     */
    private SparseArray<LifeCycleHelper> helpers;
    private boolean registered;

    /**
     * The cast is unchecked, so a wrong target type fails only where the caller assigns the
     * result; null is returned when the map was never created or the key is absent.
     */
    @SuppressWarnings("unchecked")
    public <T> T getHelper(int hashCode) {
        T t = null;
        if (helpers == null) {
            Logger.error("LifeCycleManager", "getHelper: eventHelperSparseArray is null");
        } else {
            t = (T) helpers.get(hashCode);
        }
        return t;
    }

    public void putHelper(int hashCode, LifeCycleHelper helper) {
        if (helpers == null) {
            helpers = new SparseArray<LifeCycleHelper>();
        }
        helpers.put(hashCode, helper);
    }

    public void addHelper(LifeCycleHelper helper) {
        putHelper(helper.hashCode(), helper);
    }

    /**
     * 注册该类的 eventBus
     */
    public void register(Object owner) {
        // The flag belongs to the manager, not the owner, so a second register call with a
        // different owner is ignored until unregister runs.
        if (!registered) {
            registered = true;
            LifeCycleRegistry.register(owner);
        }
    }

    public void unregister(Object owner) {
        if (registered) {
            registered = false;
            LifeCycleRegistry.unregister(owner);
        }
        // Each helper's unregister checks its own flag, so helpers that never registered are
        // skipped safely before the map is cleared.
        if (helpers != null && helpers.size() != 0) {
            for (int i = 0; i < helpers.size(); i++) {
                helpers.valueAt(i).unregister();
            }
            Logger.debug("LifeCycleManager", "eventHelperSparseArray.clear size = " + helpers.size());
            helpers.clear();
        }

    }
}
