/*
 * Feeds ZipEntryParser hand-built local file headers to check that it buffers a header split
 * across calls, reports how many bytes it consumed, and marks a wrong signature as bad after the
 * fixed 30-byte part.
 */
package app.assets

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.ByteBuffer
import java.nio.ByteOrder

class ZipEntryParserTest {

    /** A local file header: method 8, compressed size 1234, the name, a 4-byte extra field. */
    private fun header(name: String): ByteArray {
        // 30 fixed bytes, then the name and the 4-byte extra field; the name-length and
        // extra-length fields written below must match these sizes.
        val buffer = ByteBuffer.allocate(30 + name.length + 4).order(ByteOrder.LITTLE_ENDIAN)
        buffer.putInt(0x04034b50).putShort(20).putShort(0).putShort(8).putInt(0).putInt(0)
        buffer.putInt(1234).putInt(5000).putShort(name.length.toShort()).putShort(4)
        buffer.put(name.toByteArray()).putInt(0x0a0b0c0d)
        return buffer.array()
    }

    @Test
    fun headerArrivingInPiecesIsReadOnceComplete() {
        val header = header("dir/file.txt")
        val stream = header + ByteArray(14) { 7 }
        val parser = ZipEntryParser()

        // With only 10 bytes the header is incomplete, so -1 is returned and the entry is partial.
        assertEquals(-1, parser.readEntry(stream, 0, 10))
        assertTrue(parser.toEntry().partial)

        // For "dir/file.txt" the header is 30 + 12 + 4 = 46 bytes, so the second call must consume
        // only the 36 still missing and leave the 14 data bytes unread.
        assertEquals(header.size - 10, parser.readEntry(stream, 10, stream.size - 10))
        val entry = parser.toEntry()
        assertFalse(entry.partial)
        assertFalse(entry.bad)
        assertEquals("dir/file.txt", entry.name)
        assertEquals(1234L, entry.size)
        assertEquals(8, entry.method)
        assertArrayEquals(header, entry.header)
        // the parser starts over for the next entry
        assertEquals(0, parser.bufferPos)
        assertNull(parser.fileName)
    }

    @Test
    fun badSignatureConsumesOnlyTheFixedPart() {
        val stream = ByteArray(60) { 1 }
        val parser = ZipEntryParser()

        assertEquals(30, parser.readEntry(stream, 0, stream.size))
        val entry = parser.toEntry()
        assertTrue(entry.bad)
        assertFalse(entry.partial)
        assertNull(entry.name)
        assertEquals(30, entry.header.size)
    }
}
