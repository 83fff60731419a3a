/*
 * Stand-in for the asset-delivery library's internal logger: formats the message and writes it
 * to the Android log under its tag.
 */
package core;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** priority is an android.util.Log level (5 warn, 6 error); no args: format is the message. */
    public void log(int priority, String format, Object[] args) {
        Log.println(priority, tag, args.length == 0 ? format : String.format(Locale.US, format, args));
    }

    public void logError(Throwable error, String format, Object... args) {
        Log.e(tag, String.format(Locale.US, format, args), error);
    }
}
