/*
 * Stand-in for Firebase Remote Config's server exception (not served here): the server refused a
 * request with an HTTP status.
 */
package errors;

public final class ServerException extends Exception {
    public final int httpStatusCode;
    public final int code;

    public ServerException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
