/*
 * Posts runnables to the main looper, either plainly, after a delay, or under a string tag so they
 * can be cancelled later. A tagged post uses a shared TagEntry as the message token and counts it
 * in refCount. cancelByTag removes the entry and every message posted with that token.
 * releaseEntry drops an entry once its count reaches zero.
 */
package com.taldavio.p2n.frame.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class MainThreadHandler {

    public static final Handler mainHandler = new MainLooperHandler(Looper.getMainLooper());
    private static final Map<String, TagEntry> tagEntries = new HashMap<>();

    public static void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayedToMain(Runnable runnable, long delayMillis) {
        // Converts the delay into an absolute uptime, for example now 10000 plus a delay of 500
        // gives 10500.
        long uptime = SystemClock.uptimeMillis() + delayMillis;
        mainHandler.postAtTime(runnable, uptime);
    }

    public static void cancelByTag(String tag) {
        TagEntry token;
        synchronized (tagEntries) {
            // Removes the entry before removing messages, so a later post under the same tag gets
            // a new entry and is not cancelled.
            token = tagEntries.remove(tag);
        }
        if (token != null) {
            mainHandler.removeCallbacksAndMessages(token);
        }
    }

    public static void postDelayedByTag(String tag, Runnable runnable, long delayMillis) {
        // A null or empty tag falls back to an untagged post, which cancelByTag cannot reach.
        if (tag == null || "".equals(tag)) {
            mainHandler.postDelayed(runnable, delayMillis);
            return;
        }
        long uptime = SystemClock.uptimeMillis() + delayMillis;
        TagEntry token = acquireEntry(tag);
        mainHandler.postAtTime(runnable, token, uptime);
    }

    public static boolean isMainThread() {
        // Compares threads, so this is true only on the main looper's own thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    private static TagEntry acquireEntry(String tag) {
        TagEntry token;
        synchronized (tagEntries) {
            token = tagEntries.get(tag);
            if (token == null) {
                token = new TagEntry(tag);
                tagEntries.put(tag, token);
            }
            // Each tagged post adds one, so two posts under "a" leave the shared entry at 2.
            token.refCount++;
        }
        return token;
    }

    static void releaseEntry(TagEntry token) {
        synchronized (tagEntries) {
            // At zero, the entry is removed only if the map still holds this same entry. A newer
            // entry under the tag, such as one created after cancelByTag, is put back.
            if (--token.refCount == 0) {
                String tag = token.tag;
                TagEntry found = tagEntries.remove(tag);
                if (found != null && found != token) {
                    tagEntries.put(tag, found);
                }
            }
        }
    }
}
