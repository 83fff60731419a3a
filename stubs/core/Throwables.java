/*
 * Stand-in for the asset-delivery library's internal throwable helper.
 */
package core;

public final class Throwables {
    private Throwables() {
    }

    public static void addSuppressed(Throwable error, Throwable suppressed) {
        if (error != suppressed) {
            error.addSuppressed(suppressed);
        }
    }
}
