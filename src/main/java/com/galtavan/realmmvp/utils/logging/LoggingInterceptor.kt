/*
 * An OkHttp interceptor set up only through its Builder: build hands over the builder itself, and
 * intercept reads its fields on each call, so later changes to that builder take effect on the
 * next request. intercept first rebuilds the request with the extra headers. It then either passes
 * the request on unlogged, or writes one request entry, proceeds down the chain, times the call
 * and writes one response entry.
 */
package com.galtavan.realmmvp.utils.logging

import android.util.Log
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Adds the configured headers to every request and, when loggable, logs each exchange at the
 * chosen Level (through I.log, with the request and response tags).
 */
class LoggingInterceptor private constructor(private val builder: Builder) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // addHeader appends rather than replaces, so a name the request already has ends up with
        // both values.
        for ((name, value) in builder.headers) {
            requestBuilder.addHeader(name, value)
        }
        val request = requestBuilder.build()
        // The extra headers are added even when nothing is logged.
        if (!builder.isLoggable || builder.level == Level.NONE) {
            return chain.proceed(request)
        }

        val requestLog = StringBuilder("--> ").append(request.method()).append(' ').append(request.url())
        // Level is compared by declaration order, so this covers HEADERS and every level declared
        // after it.
        if (builder.level >= Level.HEADERS) {
            appendHeaders(requestLog, request.headers())
        }
        val requestBody = request.body()
        if (builder.level == Level.BODY && requestBody != null) {
            // Writing into a Buffer copies the whole request body, which is then decoded as UTF-8
            // whatever its content type.
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            requestLog.append('\n').append(buffer.readUtf8())
        }
        log(builder.requestTag, requestLog.toString())

        val start = System.nanoTime()
        val response = chain.proceed(request)
        // The time spans everything the rest of the chain does before handing back the response.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        val responseLog = StringBuilder("<-- ").append(response.code()).append(' ').append(response.message())
            .append(' ').append(response.request().url()).append(" (").append(tookMs).append("ms)")
        if (builder.level >= Level.HEADERS) {
            appendHeaders(responseLog, response.headers())
        }
        if (builder.level == Level.BODY) {
            // peekBody copies the body without consuming it, so the caller can still read
            // response.body(); Long.MAX_VALUE sets no size cap.
            responseLog.append('\n').append(response.peekBody(Long.MAX_VALUE).string())
        }
        log(builder.responseTag, responseLog.toString())
        return response
    }

    private fun appendHeaders(log: StringBuilder, headers: Headers) {
        for (i in 0 until headers.size()) {
            log.append('\n').append(headers.name(i)).append(": ").append(headers.value(i))
        }
    }

    private fun log(tag: String, message: String) {
        I.log(builder.type, tag, message)
    }

    class Builder {
        /**
         * Off by default, so nothing is logged until loggable(true) is called; both tags also
         * start with the same value.
         */
        internal var isLoggable = false
        internal var level = Level.BASIC
        internal var type = Log.INFO
        internal var requestTag = "LoggingI"
        internal var responseTag = "LoggingI"
        internal val headers = ArrayList<Pair<String, String>>()

        fun loggable(isLoggable: Boolean): Builder {
            this.isLoggable = isLoggable
            return this
        }

        fun setLevel(level: Level): Builder {
            this.level = level
            return this
        }

        /**
         * @param type log priority, one of the android.util.Log constants (e.g. Platform.INFO)
         */
        fun log(type: Int): Builder {
            this.type = type
            return this
        }

        fun request(tag: String): Builder {
            requestTag = tag
            return this
        }

        fun response(tag: String): Builder {
            responseTag = tag
            return this
        }

        fun addHeader(name: String, value: String): Builder {
            headers.add(Pair(name, value))
            return this
        }

        fun build(): LoggingInterceptor {
            return LoggingInterceptor(this)
        }
    }
}
