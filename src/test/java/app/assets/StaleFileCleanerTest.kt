/*
 * Creates pack directories named pack/version under the storage root, one listed, one at the
 * current version and one that is neither. It then runs a StaleFileCleaner over the list and
 * expects only the third to be deleted, with the current pack keeping its version.
 */
package app.assets

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StaleFileCleanerTest {

    @Test
    fun keepsListedAndCurrentVersionPacksAndDeletesTheRest() {
        val component = AssetPackComponent(AssetPackSettings(RuntimeEnvironment.getApplication()))
        val storage = component.storageProvider.get()
        val version = storage.versionSource.getVersion()
        fun pack(name: String, packVersion: Int) = File(storage.root, "$name/$packVersion").apply { mkdirs(); File(this, "data").writeText("x") }
        pack("listed", version + 1)
        pack("current", version)
        pack("stale", version + 1)

        // The factory is expected to produce a StaleFileCleaner over the storage provider; the
        // cast fails the test otherwise.
        val cleaner = SingleArgFactory(component.storageProvider, 2).get() as StaleFileCleaner
        cleaner.onSuccess(listOf("listed"))

        assertEquals(setOf("listed", "current"), storage.getPackDirectories().map { it.name }.toSet())
        assertEquals(version, AssetPackStorage.readVersion(File(storage.root, "current")))
    }
}
