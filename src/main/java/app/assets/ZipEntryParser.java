/*
 * Parses ZIP local file headers incrementally from chunks of bytes that may split a header
 * anywhere. Each readEntry call copies what it can into an internal buffer: first the fixed
 * 30-byte part, then the name and extra field whose lengths that part declares. toEntry then
 * either returns the whole header and resets the parser for the next entry, or returns a partial
 * result and keeps state while the header is incomplete.
 */
package app.assets;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ZipEntryParser {
    /**
     * Starts at 4 KB and grows in readEntry when a header is longer; it is never shrunk between
     * entries.
     */
    public byte[] buffer = new byte[4096];
    public int bufferPos = 0;
    public int fileNameLength = -1;
    public long signature = -1;
    public boolean badSignature = false;
    public int headerLength = 30;
    public long compressedSize = -1;
    public int compressionMethod = -1;
    @Nullable
    public String fileName = null;

    /**
     * Copies bytes until bufferPos reaches target; returns -1 if the chunk ran out first (all of
     * it consumed), the number copied if target was reached, and 0 if it already was. Example:
     * bufferPos 10, target 30, length 50 copies 20 and returns 20; length 5 copies 5 and returns
     * -1.
     */
    public final int fillBuffer(int target, byte[] source, int offset, int length) {
        int pos = this.bufferPos;
        if (pos < target) {
            int min = Math.min(length, target - pos);
            System.arraycopy(source, offset, this.buffer, this.bufferPos, min);
            int newPos = this.bufferPos + min;
            this.bufferPos = newPos;
            return newPos < target ? -1 : min;
        }
        return 0;
    }

    public final int readEntry(byte[] source, int offset, int length) {
        // A -1 means every input byte went into the buffer and more input is needed.
        int headerRead = fillBuffer(30, source, offset, length);
        if (headerRead != -1) {
            // The fixed part is decoded only once per entry; later calls for the same header go
            // straight to filling the rest.
            if (this.signature == -1) {
                int low = AssetPackManager.readUnsignedShort(this.buffer, 0);
                long rawSignature = (AssetPackManager.readUnsignedShort(this.buffer, 2) << 16) | low;
                this.signature = rawSignature & 4294967295L;
                // local file header signature 0x04034b50
                if (rawSignature == 67324752) {
                    this.badSignature = false;
                    // Bytes 18 to 21 hold the 32-bit compressed size; the int shift can go
                    // negative, so masking with 0xFFFFFFFF restores the unsigned value.
                    this.compressedSize = ((AssetPackManager.readUnsignedShort(this.buffer, 20) << 16) | AssetPackManager.readUnsignedShort(this.buffer, 18)) & 4294967295L;
                    this.compressionMethod = AssetPackManager.readUnsignedShort(this.buffer, 8);
                    this.fileNameLength = AssetPackManager.readUnsignedShort(this.buffer, 26);
                    int extraFieldLength = AssetPackManager.readUnsignedShort(this.buffer, 28);
                    int fullLength = this.fileNameLength + 30 + extraFieldLength;
                    this.headerLength = fullLength;
                    byte[] current = this.buffer;
                    int capacity = current.length;
                    // Doubles until the header fits: a 5,130-byte header grows a 4,096-byte buffer
                    // to 8,192.
                    if (capacity < fullLength) {
                        do {
                            capacity += capacity;
                        } while (capacity < fullLength);
                        this.buffer = Arrays.copyOf(current, capacity);
                    }
                } else {
                    // headerLength stays 30, so nothing more is buffered and no file name is read.
                    this.badSignature = true;
                }
            }
            // Continues after the bytes the fixed part took; total is how many bytes of this chunk
            // went into the header.
            int restRead = fillBuffer(this.headerLength, source, offset + headerRead, length - headerRead);
            if (restRead == -1) {
                return -1;
            }
            int total = headerRead + restRead;
            if (!this.badSignature && this.fileName == null) {
                this.fileName = new String(this.buffer, 30, this.fileNameLength);
            }
            return total;
        }
        return -1;
    }

    public final ZipEntryData toEntry() {
        int pos = this.bufferPos;
        int fullLength = this.headerLength;
        if (pos < fullLength) {
            // The header is still incomplete: the partial bytes are returned and all state is
            // kept, so later chunks can continue it.
            return new ZipEntryData(this.compressionMethod, this.compressedSize, this.fileName, true, this.badSignature, Arrays.copyOf(this.buffer, pos));
        }
        ZipEntryData entry = new ZipEntryData(this.compressionMethod, this.compressedSize, this.fileName, false, this.badSignature, Arrays.copyOf(this.buffer, fullLength));
        // Reset to the initial values so the next call parses a new header; the buffer keeps its
        // current size.
        this.bufferPos = 0;
        this.fileNameLength = -1;
        this.signature = -1L;
        this.badSignature = false;
        this.headerLength = 30;
        this.compressedSize = -1L;
        this.compressionMethod = -1;
        this.fileName = null;
        return entry;
    }
}
