/*
 * Every Glide URL load goes through one OkHttp client whose network interceptor wraps the response
 * body, so bytes are counted as Glide reads them. Callers register a listener per URL with expect.
 * Each read calls update, which turns the running count into a percentage and reports only steps
 * of at least the listener's granularity, plus the final read. Reaching the full length or the end
 * of the stream clears that URL's entries.
 */
package com.lanrolio.livewallpapers.customclasses

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.module.GlideModule
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * Glide fetches URLs through OkHttp here, and each download reports its progress to the listener
 * expected for its URL. Glide finds the module through the manifest's GlideModule meta-data.
 */
class ProgressAppGlideModule : AppGlideModule(), GlideModule {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val client = OkHttpClient.Builder()
            .addNetworkInterceptor { chain ->
                val request = chain.request()
                val response = chain.proceed(request)
                val body = response.body ?: return@addNetworkInterceptor response
                // The request URL string is the key update looks listeners up by, so it must equal
                // the string passed to expect.
                response.newBuilder().body(ProgressResponseBody(request.url.toString(), body)).build()
            }
            .build()
        // Replacing the GlideUrl loader makes every GlideUrl load use this client instead of
        // Glide's default one.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }

    interface UIonProgressListener {
        fun onProgress(bytesRead: Long, expectedLength: Long)

        /** The smallest step, in percent, worth reporting. */
        fun getGranularityPercentage(): Float
    }

    companion object {
        /**
         * Both maps are touched by the code calling expect and by the threads reading bodies,
         * hence concurrent maps keyed by URL; an absent lastPercent entry means nothing has been
         * reported yet.
         */
        private val listeners = ConcurrentHashMap<String, UIonProgressListener>()
        private val lastPercent = ConcurrentHashMap<String, Float>()

        /** The next download of url reports to listener until it ends. */
        fun expect(url: String, listener: UIonProgressListener) {
            listeners[url] = listener
        }

        fun forget(url: String) {
            listeners.remove(url)
            lastPercent.remove(url)
        }

        private fun update(url: String, bytesRead: Long, expectedLength: Long) {
            val listener = listeners[url] ?: return
            // An unknown length (chunked reply) has no percentage to show.
            if (expectedLength <= 0) return
            val percent = 100f * bytesRead / expectedLength
            val last = lastPercent[url]
            // With granularity 5 and length 1000: 100 bytes gives 10% and reports, as nothing was
            // reported yet; 130 gives 13%, only 3 more, skipped; 160 gives 16%, reported; 1000
            // always reports.
            if (last == null || percent - last >= listener.getGranularityPercentage() || bytesRead >= expectedLength) {
                lastPercent[url] = percent
                listener.onProgress(bytesRead, expectedLength)
            }
            // After the last byte both entries go, so a later download of the same URL reports
            // nothing until expect is called again.
            if (bytesRead >= expectedLength) forget(url)
        }
    }

    private class ProgressResponseBody(private val url: String, private val body: ResponseBody) : ResponseBody() {
        /**
         * Built once by lazy, so every source() call returns the same wrapper and total keeps
         * counting across calls.
         */
        private val source: BufferedSource by lazy {
            object : ForwardingSource(body.source()) {
                var total = 0L

                override fun read(sink: Buffer, byteCount: Long): Long {
                    val read = super.read(sink, byteCount)
                    // End of stream clears the URL even when the length was unknown and update
                    // never reached the full length.
                    if (read == -1L) forget(url) else {
                        total += read
                        update(url, total, body.contentLength())
                    }
                    return read
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun source(): BufferedSource = source
    }
}
