/*
 * Pairs a session id with the pack it moves; both are fixed at construction, and the class may be
 * subclassed.
 */
package app.assets;

/**
 * The state of one pack transfer: its session and its pack.
 */
public class TransferState {
    public final int sessionId;
    public final String packName;

    public TransferState(int sessionId, String packName) {
        this.sessionId = sessionId;
        this.packName = packName;
    }
}
