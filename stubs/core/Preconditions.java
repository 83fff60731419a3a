/*
 * Stand-in for the asset-delivery library's internal precondition helper.
 */
package core;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("provider gave null");
        }
        return value;
    }
}
