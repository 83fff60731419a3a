/*
 * An immutable record of one parsed header: compression method, size, entry name (may be null),
 * the partial and bad flags, and the raw header bytes, all stored as given.
 */
package app.assets;

import androidx.annotation.Nullable;

/**
 * A ZIP local file header as ZipEntryParser read it. partial: the header hasn't fully arrived;
 * bad: its signature was wrong.
 */
public final class ZipEntryData {
    public final int method;
    public final long size;
    @Nullable
    public final String name;
    public final boolean partial;
    public final boolean bad;
    public final byte[] header;

    public ZipEntryData(int method, long size, @Nullable String name, boolean partial, boolean bad, byte[] header) {
        this.method = method;
        this.size = size;
        this.name = name;
        this.partial = partial;
        this.bad = bad;
        this.header = header;
    }
}
