/*
 * On first use, builds one OkHttp client and one Retrofit instance on it and exposes the
 * MainService they back. Properties and the init block run in the order written, so the
 * interceptor exists before the client adds it, and the client is built before Retrofit takes it.
 */
package com.dalmetro.dictionary.net

import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * description:api Client
 */
object ApiClient {

  /** Okhttp Client  */
  private val okHttpClient: OkHttpClient
  /** 日志打印 */
  val httpLoggingInterceptor = HttpLoggingInterceptor().apply {
    // Level NONE makes the interceptor log nothing.
    level = HttpLoggingInterceptor.Level.NONE
  }

  /** retrofit */
  private val retrofit : Retrofit

  /** api service */
  val mainApiService: MainService

  init {
    val builder = OkHttpClient.Builder()
      .connectTimeout(60, TimeUnit.SECONDS)
      .readTimeout(60, TimeUnit.SECONDS)
      .writeTimeout(60, TimeUnit.SECONDS)
      .retryOnConnectionFailure(true)
      .dispatcher(Dispatcher().apply {
        // At most 64 calls run at once in total and 7 to any one host. The pool keeps up to 5 idle
        // connections for 5 minutes.
        maxRequests = 64
        maxRequestsPerHost = 7
      })
      .connectionPool(ConnectionPool(5, 5, TimeUnit.MINUTES))
      .addInterceptor(httpLoggingInterceptor)
    okHttpClient = builder.build()

    retrofit = Retrofit.Builder()
      .baseUrl(ApiHost.getHost())
      .addConverterFactory(GsonConverterFactory.create())
      .client(okHttpClient)
      .build()

    mainApiService = retrofit.create(MainService::class.java)

  }
}
