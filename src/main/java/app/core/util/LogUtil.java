/*
 * Writes to the Android log at debug, info, warn or error level, each write made under one shared
 * lock. The WithException variants first pass the message and throwable through formatMessage,
 * which appends an indented stack trace under the same lock.
 */
package app.core.util;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

import org.checkerframework.dataflow.qual.Pure;

public final class LogUtil {
    public static final Object lock = new Object();

    @Pure
    public static String formatMessage(String message, Throwable tr) {
        boolean isNoNetworkException = false;
        String trace = null;

        synchronized (lock) {
            if (tr != null) {

                // The whole cause chain is searched, so an UnknownHostException wrapped at any
                // depth replaces the full trace with a one-line note.
                for (Throwable t = tr; t != null; t = t.getCause()) {
                    if (t instanceof UnknownHostException) {
                        isNoNetworkException = true;
                        break;
                    }
                }

                if (isNoNetworkException) {
                    trace = "UnknownHostException (no network)";
                } else {
                    trace = Log.getStackTraceString(tr);
                    // Outer whitespace is trimmed and tabs become four spaces before the
                    // indentation below is added.
                    trace = trace.trim().replace("\t", "    ");
                }
            }
        }
        // A null throwable leaves trace null, which TextUtils.isEmpty treats as empty, so the
        // message comes back unchanged. Otherwise each trace line is indented two spaces under the
        // message: "Failed" with trace "E: x\n    at A" becomes "Failed\n  E: x\n      at A\n".
        if (!TextUtils.isEmpty(trace)) {
            StringBuilder builder = new StringBuilder();
            builder.append(message).append("\n  ");
            builder.append(trace.replace("\n", "\n  ")).append('\n');
            return builder.toString();
        }
        return message;
    }


    @Pure
    public static void debug(String tag, String message) {
        synchronized (lock) {
            Log.d(tag, message);
        }
    }


    @Pure
    public static void error(String tag, String message) {
        synchronized (lock) {
            Log.e(tag, message);
        }
    }


    @Pure
    public static void info(String tag, String message) {
        synchronized (lock) {
            Log.i(tag, message);
        }
    }


    @Pure
    public static void warn(String tag, String message) {
        synchronized (lock) {
            Log.w(tag, message);
        }
    }

    @Pure
    public static void bundleInfoWithException(String message, Throwable tr) {
        // Always logs at info level under the fixed tag BundleUtil, whatever the caller.
        String tag = "BundleUtil";
        String fullMessage = LogUtil.formatMessage(message, tr);
        LogUtil.info(tag, fullMessage);
    }

    @Pure
    public static void errorWithException(String tag, String message, Throwable tr) {
        String fullMessage = LogUtil.formatMessage(message, tr);
        LogUtil.error(tag, fullMessage);
    }

    @Pure
    public static void warnWithException(String tag, String message, Throwable tr) {
        String fullMessage = LogUtil.formatMessage(message, tr);
        LogUtil.warn(tag, fullMessage);
    }

}
