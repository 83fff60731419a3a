/*
 * Stand-in for Firebase Remote Config's throttled-fetch exception (not served here).
 */
package errors;

public final class FetchThrottledException extends Exception {
    public FetchThrottledException(String message) {
        super(message);
    }
}
