/*
 * Sends tagged messages to logcat and to one of three files under StorageUtils.appDir: info goes
 * to the http file, crash to the crash file, and debug and error to the debug file. Messages below
 * minLevel are dropped; minLevel starts at Log.ERROR and is not changed here, so only error and
 * crash get through. File writes are handed to TaskExecutor as LogWriteTask instances.
 */
package com.taldavio.p2n.frame.util;

import android.util.Log;

import java.io.File;

public class Logger {

    private static int minLevel = Log.ERROR;
    private static File debugLogFile, httpLogFile, crashLogFile;

    private static void log(int type, int level, String tag, String msg) {
        if (level >= minLevel && msg != null) {
            Log.println(level, tag, msg);
            File logFile;
            switch (type) {
                case 1:
                    // Each File is built on first use, so StorageUtils.appDir is read once per log
                    // type.
                    if (httpLogFile == null)
                        httpLogFile = new File(StorageUtils.appDir, "log-http.txt");
                    logFile = httpLogFile;
                    break;
                case 2:
                    if (crashLogFile == null)
                        crashLogFile = new File(StorageUtils.appDir, "log-crash.txt");
                    logFile = crashLogFile;
                    break;
                default:
                    if (debugLogFile == null)
                        debugLogFile = new File(StorageUtils.appDir, "log-debug.txt");
                    logFile = debugLogFile;
                    break;
            }
            // The write runs on TaskExecutor, so file order follows that dispatcher's
            // scheduling.
            TaskExecutor.execute(new LogWriteTask(logFile, level, tag, msg));
        }
    }

    public static void debug(String tag, Object message) {
        // A null object becomes the text "null" so that log's null check does not drop it.
        if(message == null) message = "null";
        log(0, Log.DEBUG, tag, message.toString());
    }

    public static void info(String tag, String message) {
        log(1, Log.INFO, tag, message);
    }

    public static void error(String tag, String message) {
        log(0, Log.ERROR, tag, message);
    }

    public static void crash(String tag, String message) {
        log(2, Log.ASSERT, tag, message);
    }
}
