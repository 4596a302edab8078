/*
 * Inflates every layout file found under src/main/res/layout, themed with AppTheme, and fails with
 * one line per layout that throws, giving the innermost cause of each.
 */
package com.taldavio.p2n.xunbao;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /** Every layout of src/main/res inflates with the app's theme, includes, view stubs and drawer header included. */
    @Test
    public void everyLayoutInflatesWithTheAppTheme() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is relative to the working directory; the count check fails the test when the
        // directory is not found there, instead of passing with nothing checked.
        String[] files = new File("src/main/res/layout").list();
        assertTrue(files != null && files.length > 100);
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            String name = file.substring(0, file.length() - ".xml".length());
            // The resource name is the file name without its last four characters, .xml; an
            // unknown name gives id 0, which the inflate call rejects with an exception recorded
            // below.
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            try {
                // A throwaway FrameLayout parent supplies layout params for the root without
                // attaching it.
                inflater.inflate(id, new FrameLayout(context), false);
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }
}
