/*
 * Exercises p_2 built with many kind numbers, each test checking the effect one group of kinds
 * must have. A Recorder logs onEvent calls; the fixed Clock pins every time reading to 10 000 ms
 * so stored fetch times are predictable; the direct Executor runs work on the calling thread so
 * results are ready when then returns. The kinds cover recorder dispatch, uploader bookkeeping,
 * deferred handlers, message delivery, deduplication, remote-config fetching and a realtime
 * connection.
 */
package com.applovin.exoplayer2.a

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.applovin.exoplayer2.ac
import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.an
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.common.util.Clock
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.y_2
import com.google.firebase.remoteconfig.internal.b_2 as FetchHandler
import com.google.firebase.remoteconfig.internal.c
import com.google.firebase.remoteconfig.internal.d_2
import installations.InstallationsApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import upload.Uploader
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class PDispatchTest {

    private class Recorder : b_2 {
        val events = mutableListOf<List<Any?>>()
        override fun onEvent(event: String, vararg values: Any?) {
            events += listOf(event, *values)
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val clock = object : Clock {
        override fun currentTimeMillis() = 10_000L
        override fun elapsedRealtime() = 10_000L
        override fun nanoTime() = 10_000_000_000L
        override fun currentThreadTimeMillis() = 10_000L
    }
    private val direct = Executor { it.run() }

    @Test
    fun invokeSendsEachKindToItsCollectorCall() {
        val time = b_2.a_2(1L)
        // Each kind from 0 to 6 gets a payload of a different type, and names lists the expected
        // event name under the same kind.
        val payloads = mapOf(0 to ak(), 2 to ac(), 3 to com.applovin.exoplayer2.g.a_2(), 4 to am(),
            5 to com.applovin.exoplayer2.m.o_2(), 6 to an.a_2(), 1 to com.applovin.exoplayer2.h.m_2())
        val recorder = Recorder()
        payloads.forEach { (kind, payload) -> p_2(time, payload, kind).invoke(recorder) }
        val player = an()
        val flags = com.applovin.exoplayer2.l.m_2()
        // This call passes the flags as a second argument and must log "M" with the player and
        // flags but no time.
        p_2(a_2(), player, 0).invoke(recorder, flags)

        val names = mapOf(0 to "g0", 2 to "V", 3 to "d0", 4 to "k", 5 to "v", 6 to "u", 1 to "h0")
        // mapOf keeps insertion order, so the events must follow the payload map, kind 1 last
        // among the single-argument calls.
        assertEquals(payloads.map { (kind, payload) -> listOf(names[kind], time, payload) } + listOf(listOf("M", player, flags)), recorder.events)
    }

    @Test
    fun executeRecordsSentOrDroppedEventsAndHandleReachesBothHandlers() {
        // Kind 8 must take e1 and e3 out of pending, leaving e2; kind 9 must record each count as
        // dropped under its log name with reason INVALID_PAYLOD.
        val uploader = Uploader().apply { eventStore.pending.addAll(listOf("e1", "e2", "e3")) }
        p_2(uploader, listOf("e1", "e3"), 8).execute()
        p_2(uploader, mapOf("logA" to 2, "logB" to 5), 9).execute()
        assertEquals(listOf("e2"), uploader.eventStore.pending)
        // Keys join log name and reason, and the counts come back as Long.
        assertEquals(mapOf("logA/${LogEventDropped.Reason.INVALID_PAYLOD}" to 2L, "logB/${LogEventDropped.Reason.INVALID_PAYLOD}" to 5L), uploader.metricsStore.dropped)

        val handled = mutableListOf<String>()
        val provider = Provider { "dependency" }
        // Kind 0 with two DeferredHandlers must call both with the same provider, first before
        // second.
        p_2(Deferred.DeferredHandler<String> { handled += "first:" + it.get() }, Deferred.DeferredHandler<String> { handled += "second:" + it.get() }, 0).handle(provider)
        assertEquals(listOf("first:dependency", "second:dependency"), handled)
    }

    /**
     * Clears the "rc" preferences before wrapping them, so each test starts from empty stored
     * values.
     */
    private fun metadata() = c(context.getSharedPreferences("rc", Context.MODE_PRIVATE).apply { edit().clear().commit() })

    @Test
    fun thenRunsMessagingDeduplicationAndRemoteConfigKinds() {
        // 11: a 402 start result makes a second, bound delivery
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").setComponent(ComponentName(context, "x.MessagingService"))
        // After the second delivery the returned task must resolve to -1.
        assertEquals(-1, (p_2(context, intent, 11).then(Tasks.forResult(402)) as Task<*>).result)
        val started = Tasks.forResult(0)
        // Any other start result, here 0, must come back as the very same task.
        assertSame(started, p_2(context, intent, 11).then(started))

        // 12: the finished request leaves the deduplicator
        val registry = y_2().apply { b["token"] = Tasks.forResult("t") }
        // The seeded "token" entry must be gone once then runs with the finished request.
        p_2(registry, "token", 12).then(Tasks.forResult("t"))
        assertFalse(registry.b.containsKey("token"))

        // 13 + 14: throttled while the backoff lasts, else fetched and the time stored
        val installations = object : InstallationsApi {
            override fun getId(): Task<String> = Tasks.forResult("id")
            override fun getToken(): Task<*> = Tasks.forResult("token")
        }
        // A stored backoff end of 100 000 ms lies ahead of the clock's 10 000 ms, so the fetch is
        // throttled and status 2 is stored.
        val throttledMeta = metadata().apply { a.edit().putLong("backoff_end_time_in_millis", 100_000L).commit() }
        val throttled = p_2(FetchHandler(installations, direct, clock, throttledMeta), emptyMap<String, String>(), 13).then(Tasks.forResult(null)) as Task<*>
        assertTrue(throttled.exception is errors.FetchThrottledException)
        assertEquals(2, throttledMeta.a.getInt("last_fetch_status", 0))

        val meta = metadata()
        val fetched = p_2(FetchHandler(installations, direct, clock, meta), emptyMap<String, String>(), 13).then(Tasks.forResult(null)) as Task<*>
        // Idling the main looper lets work posted there finish before the result is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The fetch must give status 1, store -1 as the last fetch status and record the clock's
        // 10 000 ms as the fetch time.
        assertEquals(1, (fetched.result as FetchHandler.a_2).status)
        assertEquals(-1, meta.a.getInt("last_fetch_status", 0))
        assertEquals(10_000L, meta.a.getLong("last_fetch_time_in_millis", 0))
    }

    /**
     * Fake connection that returns a fixed code and the same body from both streams, records
     * disconnect and never opens a socket.
     */
    private class Connection(private val code: Int, private val body: String) : HttpURLConnection(URL("http://127.0.0.1/")) {
        var disconnected = false
        override fun getResponseCode() = code
        override fun getInputStream(): InputStream = ByteArrayInputStream(body.toByteArray())
        override fun getErrorStream(): InputStream = ByteArrayInputStream(body.toByteArray())
        override fun disconnect() { disconnected = true }
        override fun usingProxy() = false
        override fun connect() {}
    }

    @Test
    fun realtimeConnectionReadsUpdatesRetriesOrReportsTheServerError() {
        val ok = Connection(200, "update-1\nupdate-2")
        val fetcher = d_2(metadata(), clock).apply { c = 3 }
        // A 200 reply must yield one update per body line and end with the connection
        // disconnected.
        p_2(fetcher, Tasks.forResult(ok), 10).then(Tasks.forResult(null))
        assertEquals(listOf("update-1", "update-2"), fetcher.updates)
        assertEquals(8, fetcher.c)
        assertTrue(ok.disconnected)
        assertFalse(fetcher.b)

        val failed = d_2(metadata(), clock)
        // A failed connection task must schedule one retry and count one realtime failure.
        p_2(failed, Tasks.forException<HttpURLConnection>(Exception("offline")), 10).then(Tasks.forResult(null))
        assertEquals(1, failed.retriesScheduled)
        assertEquals(1, failed.o.realtimeFailures())

        val forbidden = d_2(metadata(), clock)
        // A 403 reply must surface as a ServerException carrying the code, with the body as its
        // message.
        p_2(forbidden, Tasks.forResult(Connection(403, "API key not valid")), 10).then(Tasks.forResult(null))
        val error = forbidden.error as errors.ServerException
        assertEquals(403, error.httpStatusCode)
        assertEquals("API key not valid", error.message)
    }
}
