/*
 * Lets Retrofit services return Call<NetworkResponse<S, E>>: responseType gives Retrofit the
 * success type to convert, and adapt wraps each raw call in a NetworkResponseCall that also gets
 * the error body converter.
 */
package com.vallanex.reseller.api

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class NetworkResponseAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {
    override fun responseType(): Type = successType
    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> {
        return NetworkResponseCall(call, errorBodyConverter)
    }
}
