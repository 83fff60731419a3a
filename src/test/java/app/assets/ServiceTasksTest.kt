/*
 * Drives the tasks that call the asset module service through an AssetPackServiceClient whose
 * connection holds a RecordingService instead of a bound service. RecordingService records each
 * call's name and request bundle, plus the package name and options, then answers at once through
 * the callback, or throws RemoteException when fail is set. The tests check which service method
 * each task calls, which keys its request bundle carries, and how the answer or the failure
 * reaches the task's TaskCompletionSource.
 */
package app.assets

import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import com.google.android.gms.tasks.TaskCompletionSource
import core.AssetModuleService
import core.AssetModuleServiceCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceTasksTest {

    /** The asset module service: keeps each call and answers it through its callback. */
    private class RecordingService(val answer: Bundle, val fail: Boolean = false) : AssetModuleService {
        /**
         * One entry per call in order, the name with its request bundle; packageName and options
         * keep only the latest call's values.
         */
        val calls = mutableListOf<Pair<String, Bundle>>()
        var packageName: String? = null
        var options: Bundle? = null

        private fun take(call: String, packageName: String, request: Bundle, options: Bundle, callback: AssetModuleServiceCallback) {
            // Throwing before recording means a failing service records no calls.
            if (fail) throw RemoteException("service gone")
            calls += call to request
            this.packageName = packageName
            this.options = options
            callback.onResult(answer)
        }

        override fun notifyChunkTransferred(packageName: String, chunk: Bundle, options: Bundle, callback: AssetModuleServiceCallback) =
            take("notifyChunkTransferred", packageName, chunk, options, callback)

        override fun getChunkFileDescriptor(packageName: String, chunk: Bundle, options: Bundle, callback: AssetModuleServiceCallback) =
            take("getChunkFileDescriptor", packageName, chunk, options, callback)

        override fun notifyModuleCompleted(packageName: String, module: Bundle, options: Bundle, callback: AssetModuleServiceCallback) =
            take("notifyModuleCompleted", packageName, module, options, callback)

        override fun asBinder(): IBinder? = null
    }

    /**
     * Setting the connection's service directly sends calls to the given service with no binding
     * step.
     */
    private fun client(service: AssetModuleService) =
        AssetPackServiceClient(RuntimeEnvironment.getApplication()).apply { connection.service = service }

    /**
     * Turns a bundle into a map so the expected keys and values compare with plain equality.
     */
    private fun Bundle.asMap() = keySet().associateWith { get(it) }

    @Test
    fun chunkTasksSendTheChunkAndCompleteWithTheAnswer() {
        // the service sends a ParcelFileDescriptor; any Parcelable takes the same path
        val descriptor = Bundle().apply { putString("chunk", "7/slice-1/4") }
        val service = RecordingService(Bundle().apply { putParcelable("chunk_file_descriptor", descriptor) })
        val client = client(service)
        val transferred = TaskCompletionSource<Any?>()
        val fileDescriptor = TaskCompletionSource<Any?>()

        // The last argument picks the call: the test expects 0 to send notifyChunkTransferred for
        // chunk 3 and 1 to send getChunkFileDescriptor for chunk 4, each completing its own
        // source.
        ChunkTransferTask(client, TaskCompletionSource<Any?>(), 7, "pack", "slice-1", 3, transferred, 0).run()
        ChunkTransferTask(client, TaskCompletionSource<Any?>(), 7, "pack", "slice-1", 4, fileDescriptor, 1).run()

        // Both requests share session 7, the module and the slice; only chunk_number differs.
        val chunk = mapOf("session_id" to 7, "module_name" to "pack", "slice_id" to "slice-1")
        assertEquals(listOf("notifyChunkTransferred", "getChunkFileDescriptor"), service.calls.map { it.first })
        assertEquals(chunk + ("chunk_number" to 3), service.calls[0].second.asMap())
        assertEquals(chunk + ("chunk_number" to 4), service.calls[1].second.asMap())
        assertEquals(RuntimeEnvironment.getApplication().packageName, service.packageName)
        assertEquals(1, service.options!!.getInt("playcore_version_code"))
        assertTrue(transferred.task.isSuccessful)
        // The file-descriptor result must be the very Parcelable stored in the answer, taken out
        // under its key.
        assertSame(descriptor, fileDescriptor.task.result)
    }

    @Test
    fun moduleCompletedTaskSendsSessionAndModuleOnly() {
        val service = RecordingService(Bundle())
        val result = TaskCompletionSource<Any?>()

        ModuleCompletedTask(client(service), TaskCompletionSource<Any?>(), 9, "pack", result, 42).run()

        assertEquals("notifyModuleCompleted", service.calls.single().first)
        // The exact map rules out extra keys such as slice_id or chunk_number.
        assertEquals(mapOf("session_id" to 9, "module_name" to "pack"), service.calls.single().second.asMap())
        assertTrue(result.task.isSuccessful)
    }

    @Test
    fun failedFileDescriptorCallFailsItsResultWhileAFailedNoticeOnlyLogs() {
        val client = client(RecordingService(Bundle(), fail = true))
        val fileDescriptor = TaskCompletionSource<Any?>()
        val transferred = TaskCompletionSource<Any?>()

        // With fail set, the file-descriptor task is expected to fail its source with an exception
        // caused by the RemoteException, while the transfer notice leaves its source neither
        // succeeded nor failed.
        ChunkTransferTask(client, TaskCompletionSource<Any?>(), 1, "pack", "s", 0, fileDescriptor, 1).run()
        ChunkTransferTask(client, TaskCompletionSource<Any?>(), 1, "pack", "s", 0, transferred, 0).run()

        assertTrue(fileDescriptor.task.exception!!.cause is RemoteException)
        assertFalse(transferred.task.isComplete)
    }
}
