/*
 * Carries a request outcome (a success flag, a message and a typed payload) over the event bus. A
 * tag lets each subscriber accept only events whose tag equals its own string form.
 * HttpRequest.dispatchResult sets the tag just before posting.
 */
package com.taldavio.p2n.frame.http;

import android.util.Log;

import com.google.common.base.Preconditions;

public class BusEvent<T> {
    private String tag;
    /**
     * Left false by the message-only constructor, so an event built from a message alone reads as
     * a failure.
     */
    public boolean success = false;
    public String message;
    public T data;

    public BusEvent(String message) {
        this.message = message;
    }

    public BusEvent(boolean success) {
        this.success = success;
    }

    public BusEvent(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Compares owner.toString() with the stored tag, so a LifeCycleHelper matches through its
     * generated tag string. A null tag never matches, and a null owner makes checkNotNull throw
     * NullPointerException. Each mismatch is logged at verbose level.
     */
    public boolean matchesTag(Object owner) {
        Preconditions.checkNotNull(owner);
        boolean matched = owner.toString().equals(tag);
        if (!matched) {
            Log.v("EventBus", "不属于 tag=" + tag + ",data=" + data);
        }
        return matched;
    }

    public boolean rejectsTag(Object owner) {
        return !matchesTag(owner);
    }
}
