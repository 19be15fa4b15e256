package app.common.support.util;

import android.content.SharedPreferences;
import android.util.Log;

/**
 * Small shared helpers: preference writes, debug logging and string building.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** Stores a string preference; a null value removes the key. */
    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void putPreference(SharedPreferences prefs, String key, String value) {
        putString(prefs, key, value);
    }

    public static void logWithTag(String message, String value, String tag) {
        Log.d(tag, message + value);
    }

    public static void logDebug(String message, String value, String tag) {
        logWithTag(message, value, tag);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String prefix(String prefix, int value) {
        return prefix + value;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static void appendParts(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
    }

    public static String appendPartsAndBuild(StringBuilder builder, String... parts) {
        appendParts(builder, parts);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, String... parts) {
        return appendPartsAndBuild(builder, parts);
    }
}
