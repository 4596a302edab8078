package com.taldavio.p2n.frame.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    /** The manifest's application installs the crash handler at start; no screen's test would notice it missing. */
    @Test
    public void applicationInstallsTheCrashHandler() {
        // Robolectric creates the manifest's application before the test runs, so its start-up has
        // already happened here.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }
}
