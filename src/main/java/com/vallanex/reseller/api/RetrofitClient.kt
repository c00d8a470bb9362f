/*
 * Builds the app's Retrofit API services behind a single instance kept in the companion, which is
 * rebuilt whenever the requested header type or Globals.lang differs from the ones last used.
 * getInstance stores the type and language in companion state before constructing, and init reads
 * that state to choose which header interceptor the OkHttp client gets. Each init writes fresh
 * ApiServices into the shared mApiServices, and the apiService property then captures them for
 * that instance.
 */
package com.vallanex.reseller.api

import com.vallanex.reseller.data.models.CurrentUser
import com.vallanex.reseller.utilities.Globals

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient private constructor() {


    companion object {
        private const val TAG = "RetrofitClient"
        private var mInstance: RetrofitClient? = null
        private lateinit var mApiServices: ApiServices
        private var headerType = Globals.HeaderTypes.None.value
        private var currentLang = "en"


        @Synchronized
        fun getInstance(type: Int): RetrofitClient {
            // For example, after a call with the None value, a call with the Notification value,
            // or any call made after Globals.lang changes, builds a new client, while repeating
            // the same type and language returns the cached one.
            if (mInstance == null || type != headerType || currentLang != Globals.lang) {
                currentLang = Globals.lang
                // Both fields must be set before the constructor runs, because init reads
                // headerType to pick the interceptor.
                headerType = type

                mInstance = RetrofitClient()
            }
            return mInstance!!
        }
    }

    init {


        val client = HttpLoggingInterceptor()
        client.level = HttpLoggingInterceptor.Level.BASIC
        client.redactHeader("Authorization")

        val build: OkHttpClient.Builder = OkHttpClient().newBuilder()
            .pingInterval(1, TimeUnit.SECONDS)
            .addInterceptor(client)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)

        // A headerType that matches neither branch adds no header interceptor, so its requests go
        // out without these headers.
        when (headerType) {
            //initialize headers
            Globals.HeaderTypes.None.value, Globals.HeaderTypes.logout.value -> {
                build.addInterceptor { chain ->

                    val request = chain.request()
                    val builder = request.newBuilder()
                    builder.addHeader("Content-Type", "application/json")
                    builder.addHeader("Application-name", "VALLANEX_BUSINESS_MOBILE")
                    builder.addHeader("locale", Globals.lang)
                    builder.addHeader("device-id", Globals.DEV_ID)
                    builder.addHeader("whitelabel-code", Globals.whitelabelCode)
                    builder.addHeader("OS", "ANDROID")

                    // No Authorization header is added when there is no current user or its token
                    // is null; otherwise "abc" is sent as "Bearer abc", and a value already
                    // starting with "Bearer" is sent unchanged.
                    CurrentUser.getInstance()?.let {
                        val token = it.token?.toString()
                        token?.let {
                            val authToken = if (token.startsWith("Bearer")) {
                                token
                            } else {
                                "Bearer $token"
                            }
                            builder.addHeader("Authorization", authToken)
                        }
                    }
                    chain.proceed(builder.build())
                }
            }
            Globals.HeaderTypes.Notification.value -> {
                build.addInterceptor { chain ->

                    val request = chain.request()
                    val builder = request.newBuilder()
                    builder.addHeader("Content-Type", "application/json")
                    builder.addHeader("Application-name", "VALLANEX_BUSINESS_MOBILE")
                    builder.addHeader("locale", Globals.lang)
                    builder.addHeader("device-id", Globals.DEV_ID)
                    builder.addHeader("whitelabel-code", Globals.whitelabelCode)
                    builder.addHeader("OS", "ANDROID")

                    var hTitle: String? = null

                    CurrentUser.getInstance()?.let {
                        // This branch authorizes with oneSingleToken instead of token, using the
                        // same Bearer prefix rule.
                        hTitle = it.oneSingleToken?.toString()
                    }
                    hTitle?.let {
                        val authToken = if (it.startsWith("Bearer")) {
                            it
                        } else {
                            "Bearer $it"
                        }
                        builder.addHeader("Authorization", authToken)
                    }
                    chain.proceed(builder.build())
                }
            }
        }

        //intialize retrofit
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("reseller.baseUrl", "https://api.cardstore.example/card-business/"))
            .client(build.build())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .build()

        // This overwrites the companion's services on every construction; apiService is declared
        // after this init block so it reads the value just built, and moving it above would read
        // mApiServices before this assignment.
        mApiServices = retrofit.create(ApiServices::class.java)

    }

    /**
     * This keeps the services built by this client's own init, so an older client keeps its own.
     */
    val apiService: ApiServices = mApiServices
}
