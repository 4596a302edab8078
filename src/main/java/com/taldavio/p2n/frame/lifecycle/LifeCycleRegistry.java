package com.taldavio.p2n.frame.lifecycle;

import android.util.SparseBooleanArray;

import com.c.a.d.i;

public class LifeCycleRegistry {

    private static final i tracker = new i("xunbao");
    private static final SparseBooleanArray registeredObjects = new SparseBooleanArray();

    public static void register(Object object) {
        registeredObjects.put(object.hashCode(), true);
        tracker.a(object);
    }

    public static void unregister(Object object) {
        if (registeredObjects.get(object.hashCode(), false)) {
            registeredObjects.delete(object.hashCode());
            tracker.b(object);
        }
    }

    public static void dispatch(Object event) {
        tracker.c(event);
    }
}
