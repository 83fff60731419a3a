package app.assets;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The transfer state of each running session, by session id.
 */
public final class SessionRegistry extends ConcurrentHashMap<Integer, TransferState> {
}
