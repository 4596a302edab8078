/*
 * Ties an object to the event bus under a tag made from its class name and identity hash, with a
 * flag that keeps register and unregister from running twice. toString returns the tag, so a
 * request created with this helper as its tag carries this string, and BusEvent.matchesTag
 * compares against it.
 */
package com.taldavio.p2n.frame.lifecycle;

public class LifeCycleHelper {
    public String tag;
    private boolean registered;

    public LifeCycleHelper() {
        // The subclass's simple name plus the hash in hex: a subclass named Foo whose hashCode is
        // 255 gets the tag Foo@ff.
        this.tag = getClass().getSimpleName() + "@" + Integer.toHexString(hashCode());
    }

    /**
     * A call when not registered does nothing, so LifeCycleManager can call this on every stored
     * helper.
     */
    public void unregister() {
        if (registered) {
            registered = false;
            LifeCycleRegistry.unregister(this);
        }
    }

    protected void register() {
        if (!registered) {
            registered = true;
            LifeCycleRegistry.register(this);
        }
    }

    @Override
    public String toString() {
        return tag;
    }

}
