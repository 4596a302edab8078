/*
 * Runnable that appends one log record to a file: a timestamp line, then the tag, a stack frame's
 * method name and line number, and the message.
 */
package com.taldavio.p2n.frame.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

class LogWriteTask implements Runnable {
    /**
     * Shared by every task and reset in place on each format call instead of allocating a new
     * Date.
     */
    static Date timestamp;

    File file;
    String tag, message;
    int level;

    public LogWriteTask(File file, int level, String tag, String message) {
        this.file = file;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }

    private String formatMessage(String tag, String message) {
        if (timestamp == null)
            timestamp = new Date();
        else
            timestamp.setTime(System.currentTimeMillis());
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        // Produces the Date's toString on one line and tag[method][line]:message on the next, each
        // ending in the platform line separator.
        return String.format("%s%n%s[%s][%s]:%s%n", timestamp, tag, caller.getMethodName(), caller.getLineNumber(), message);
    }

    private void appendToFile(File file, String message) {
        // Append mode, so each task adds to the file instead of replacing it; the writer is closed
        // even if write throws.
        try (BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file, true))) {
            bufferedWriter.write(message);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void run() {//内部包装任务执行
        appendToFile(file, formatMessage(tag, message));
    }
}
