/*
 * Stand-in for a string helper that the library pieces share: appends two strings to a builder.
 */
package android.support.v4.media;

public final class a_2 {
    private a_2() {
    }

    public static String r(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
