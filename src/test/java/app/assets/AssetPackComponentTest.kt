/*
 * Checks how AssetPackComponent wires its objects: the client provider yields one instance on
 * every get, and that client shares the storage, settings, files-directory root and package name
 * the component was built from.
 */
package app.assets

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AssetPackComponentTest {

    @Test
    fun componentGivesOneClientOverItsStorageAndServiceClient() {
        val context = RuntimeEnvironment.getApplication()
        val settings = AssetPackSettings(context)
        val component = AssetPackComponent(settings)

        val client = component.clientProvider.get()
        val storage = component.storageProvider.get()
        assertSame(client, component.clientProvider.get())
        assertSame(storage, client.storage)
        assertSame(settings, storage.versionSource)
        assertEquals(File(context.filesDir, "assetpacks"), storage.root)
        assertEquals(context.packageName, client.serviceClient.packageName)
    }
}
