package app.assets;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The last known details of each pack, by pack name.
 */
public final class PackStateRegistry extends ConcurrentHashMap<String, AssetPackDetails> {
}
