package app.util;

/**
 * String helpers the recovered code calls.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder appendParts(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }

    public static String appendPartsAndBuild(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }
}
