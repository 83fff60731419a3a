/*
 * Transfer state for a session and pack that also carries an error code, a detail string and a
 * total byte count, all fixed at construction.
 */
package app.assets;

public final class TransferErrorState extends TransferState {
    public final int errorCode;
    public final String detail;
    public final long totalBytes;

    public TransferErrorState(int sessionId, String packName, int errorCode, long totalBytes, String detail) {
        super(sessionId, packName);
        this.errorCode = errorCode;
        this.totalBytes = totalBytes;
        this.detail = detail;
    }
}
