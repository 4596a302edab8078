package com.taldavio.p2n.xunbao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.android.controller.ActivityController;

/**
 * What the screen tests share: the texts a view shows, waiting on the main looper for the backend's answers, and
 * screens destroyed after their test.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Texts in depth-first child order; TextView subclasses such as Button and EditText count too.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Static, so controllers left from one test are destroyed by the next closeOpened call.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Sets the screen up; closeOpened, in the test's @After, destroys it, so that a failing test leaks none into the next. */
    public static <T extends Activity> T open(ActivityController<T> screen) {
        opened.add(screen);
        return screen.setup().get();
    }

    public static void closeOpened() {
        for (ActivityController<?> screen : opened) {
            // Pause, stop, destroy in that order, matching a screen that setup left resumed.
            screen.pause().stop().destroy();
        }
        opened.clear();
    }

    /**
     * Returns after 15 s without failing even if done is still false; callers assert afterwards.
     */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long until = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < until) {
            // Advances 100 ms of looper time, then sleeps 20 ms of real time so HTTP threads can
            // answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
