/*
 * Process-wide uncaught-exception handler that writes the crash stack trace to the log and the
 * analytics error report, then passes the exception on to the handler that was the default before
 * it. install() swaps it in as the default handler.
 */
package com.taldavio.p2n.frame.app;

import com.taldavio.p2n.frame.util.AnalyticsUtils;
import com.taldavio.p2n.frame.util.Logger;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Set once when INSTANCE is built during class initialisation, which happens before install()
     * replaces the default, so it holds the earlier handler and never this one.
     */
    private static Thread.UncaughtExceptionHandler defaultHandler;
    private static final CrashHandler INSTANCE = new CrashHandler();

    private CrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static void install() {
        Thread.setDefaultUncaughtExceptionHandler(INSTANCE);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        final Writer result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        // Each cause in the chain is printed again in full after the main trace, which already
        // contains the "Caused by" sections.
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        String stacktrace = result.toString();
        Logger.crash("<<<<<<<<<<Crash>>>>>>>>>>\n", stacktrace);
        AnalyticsUtils.reportError(AppUtils.getContext(), stacktrace);

        printWriter.close();
        try {
            result.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Delegating keeps the platform's normal crash behaviour after the report has been made.
        defaultHandler.uncaughtException(thread, ex);


    }
}
