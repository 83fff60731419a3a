/*
 * Tests three static helpers of AssetPackManager: the digest over a list of files, the
 * status-change check and the unsigned little-endian short read.
 */
package app.assets

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files
import java.security.MessageDigest
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class AssetPackManagerTest {

    /**
     * Reference digest: SHA-256 of the text, then URL-safe Base64 without padding, the form
     * computeDigest is expected to return.
     */
    private fun urlSafeSha256(text: String): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(text.toByteArray()))

    @Test
    fun computeDigestHashesTheFilesBackToBackInListOrder() {
        val dir = Files.createTempDirectory("digest").toFile()
        val ab = File(dir, "ab").apply { writeText("ab") }
        val c = File(dir, "c").apply { writeText("c") }

        // Files "ab" then "c" must hash like the single text "abc", and the reversed order like
        // "cab", so contents are hashed back to back in list order with no separators.
        assertEquals(urlSafeSha256("abc"), AssetPackManager.computeDigest(listOf(ab, c)))
        assertEquals(urlSafeSha256("cab"), AssetPackManager.computeDigest(listOf(c, ab)))
        // An empty list is expected to hash like empty text instead of failing.
        assertEquals(urlSafeSha256(""), AssetPackManager.computeDigest(emptyList<File>()))
    }

    @Test
    fun isInvalidStatusChangeFlagsLeavingFinalStatesAndGoingBack() {
        val invalid = listOf(5 to 2, 6 to 2, 4 to 3, 3 to 2, 3 to 1, 2 to 1, 2 to 8)
        val valid = listOf(5 to 5, 6 to 5, 4 to 4, 3 to 4, 2 to 3, 1 to 8, 7 to 2)
        invalid.forEach { (from, to) -> assertTrue("$from->$to", AssetPackManager.isInvalidStatusChange(from, to)) }
        valid.forEach { (from, to) -> assertFalse("$from->$to", AssetPackManager.isInvalidStatusChange(from, to)) }
    }

    @Test
    fun readUnsignedShortIsLittleEndianAndUnsigned() {
        // Bytes 0x34, 0x12 at offset 1 read as 0x1234, low byte first; 0xff, 0xff read as 65535,
        // not -1, so no sign is extended.
        val data = byteArrayOf(0, 0x34, 0x12, 0xff.toByte(), 0xff.toByte())
        assertEquals(0x1234, AssetPackManager.readUnsignedShort(data, 1))
        assertEquals(65535, AssetPackManager.readUnsignedShort(data, 3))
    }
}
