/*
 * Checks that ConcatenatedFileStream joins files from an Enumeration into one stream, skipping
 * empty files wherever they fall, through both bulk and single-byte reads.
 */
package app.assets

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File
import java.nio.file.Files
import java.util.Collections

class ConcatenatedFileStreamTest {

    @Test
    fun readsAcrossEmptyFilesAsOneStream() {
        val dir = Files.createTempDirectory("concat").toFile()
        val files = listOf("", "ab", "", "", "c", "").mapIndexed { i, text -> File(dir, "f$i").apply { writeText(text) } }

        val bulk = ConcatenatedFileStream(Collections.enumeration(files)).use { it.readBytes() }
        assertEquals("abc", String(bulk))

        // read() returning -1 ends the sequence, so getting "abc" means no empty file ended the
        // stream early.
        val single = ConcatenatedFileStream(Collections.enumeration(files)).use { stream ->
            generateSequence { stream.read().takeIf { it != -1 } }.map { it.toChar() }.joinToString("")
        }
        assertEquals("abc", single)
    }
}
