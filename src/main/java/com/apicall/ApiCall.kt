package com.apicall

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Retrofit's Call under the name the comment handlers hold it by. The API interfaces return it; [FACTORY],
 * which ApiFactory gives Retrofit, hands each of their calls out as one.
 */
interface ApiCall<T> : Call<T> {
    override fun clone(): ApiCall<T>

    /** A Retrofit call handed out as an ApiCall. */
    private class Wrapped<T>(private val call: Call<T>) : ApiCall<T> {
        override fun execute(): Response<T> = call.execute()

        override fun enqueue(callback: Callback<T>) = call.enqueue(callback)

        override fun isExecuted() = call.isExecuted

        override fun cancel() = call.cancel()

        override fun isCanceled() = call.isCanceled

        override fun clone(): ApiCall<T> = Wrapped(call.clone())

        override fun request(): Request = call.request()

        override fun timeout(): Timeout = call.timeout()
    }

    companion object {
        @JvmField
        val FACTORY: CallAdapter.Factory = object : CallAdapter.Factory() {
            override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
                if (getRawType(returnType) != ApiCall::class.java) return null
                val body = getParameterUpperBound(0, returnType as ParameterizedType)
                return object : CallAdapter<Any, ApiCall<Any>> {
                    override fun responseType() = body

                    override fun adapt(call: Call<Any>): ApiCall<Any> = Wrapped(call)
                }
            }
        }
    }
}
