/*
 * Builds a Retrofit client for the API interface passed to the constructor, with a Gson converter
 * that reads Date fields leniently, RxJava2 call adapters and an OkHttp client set up with
 * logging, headers and timeouts. The constructor calls createRetrofit with default settings, turns
 * the result into a proxy for the interface class, and exposes it through api. createRetrofit
 * builds the date deserializer and Gson, then hands the HTTP setup to createOkHttp.
 */
package com.galtavan.realmmvp.remote.interact.main

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.galtavan.realmmvp.MVPApplication
import com.galtavan.realmmvp.remote.interact.source.IBaseApiConnector
import com.galtavan.realmmvp.utils.Constants
import com.galtavan.realmmvp.utils.logging.Level
import com.galtavan.realmmvp.utils.logging.LoggingInterceptor
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseApiConnector<Api> protected constructor(endpoint: String, mClazz: Class<Api>): IBaseApiConnector {
    companion object {
        /**
         * Counted in minutes, because createOkHttp applies TimeUnit.MINUTES to every timeout.
         */
        val DEFAULT_TIMEOUT = 1
    }

    protected var mApi: Api
    init {
        // Runs during construction, with the default timeout and no extra headers, so subclasses
        // have a ready proxy from the start.
        this.mApi = createRetrofit(endpoint).create(mClazz)
    }

    val api: Api
        get() = mApi

    protected fun createRetrofit(
            endpoint: String,
            timeOut: Int = DEFAULT_TIMEOUT,
            headers: List<Pair<String, String>> = ArrayList()
    ): Retrofit {
        // The trailing Z is matched as a literal character, so the text is read in the device's
        // default time zone and not as UTC.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        val sdfTwo = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Accepts epoch millis or either date format; parsed strings are shifted by the app's time zone offset in hours
        val d = object : JsonDeserializer<Date> {
            override fun deserialize(
                    json: JsonElement,
                    typeOfT: Type,
                    context: JsonDeserializationContext
            ): Date {
                // Tries epoch millis first; a string that is not a number throws
                // NumberFormatException and falls through to the two text formats in turn. The
                // formats are shared by every response being read, and SimpleDateFormat is not
                // thread-safe, so one response is read at a time.
                return synchronized(sdf) { try {
                    val primitive = json.asJsonPrimitive
                    val millis = primitive.asLong
                    Date(millis)
                } catch (e: NumberFormatException) {
                    try {
                        val parse = sdf.parse(json.asString)
                        // The L suffixes keep the product a Long; for example, a timeZone of 3
                        // adds 3 × 60 × 60 × 1000 = 10,800,000 ms.
                        parse?.time =
                                parse?.time!! + MVPApplication.timeZone * 60L * 60L * 1000L
                        parse
                    } catch (e: ParseException) {
                        try {
                            val parse = sdfTwo.parse(json.asString)
                            parse?.time =
                                    parse?.time!! + MVPApplication.timeZone * 60L * 60L * 1000L
                            parse
                        } catch (e2: ParseException) {
                            // When neither format matches, the epoch date is returned instead of
                            // failing the whole response.
                            Date(0)
                        }
                    }

                } }

            }
        }
        val builder = GsonBuilder()
        builder.registerTypeAdapter(Date::class.java, d)
        val converterFactory = GsonConverterFactory.create(builder.create())

        return Retrofit.Builder()
                .baseUrl(endpoint)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createOkHttp(timeOut, headers))
                .build()
    }

    private fun createOkHttp(timeOut: Int, headers: List<Pair<String, String>> = ArrayList()): OkHttpClient {
        val httpClient = OkHttpClient.Builder()

        // Content-Type is added first, and any caller headers are then added to the same builder
        // in list order.
        var httpBuilder = LoggingInterceptor.Builder()
                .loggable(Constants.DEBUG)
                .setLevel(Level.BASIC)
                .log(Platform.INFO)
                .request("Request")
                .response("Response")
                .addHeader("Content-Type", "application/json")

        if (headers.size > 0) {
            for (h in headers) {
                httpBuilder = httpBuilder.addHeader(h.first, h.second)
            }
        }
        // With DEFAULT_TIMEOUT of 1, the connect, read and write timeouts are each one minute, and
        // failed connections are retried.
        return httpClient.addInterceptor(httpBuilder.build())
                .retryOnConnectionFailure(true)
                .connectTimeout(timeOut.toLong(), TimeUnit.MINUTES)
                .readTimeout(timeOut.toLong(), TimeUnit.MINUTES)
                .writeTimeout(timeOut.toLong(), TimeUnit.MINUTES)
                .build()
    }
}
