/*
 * Retrofit call-adapter plumbing in two parts: the factory claims only return types of the form
 * Call<NetworkResponse<S, E>>, and the call it returns wraps the real call, runs it asynchronously
 * and reports every outcome through onResponse as a successful Retrofit Response carrying a
 * NetworkResponse. Callers therefore branch on the NetworkResponse subtype instead of catching
 * exceptions. The error-body converter is looked up once per API method and shared by each call
 * and clone.
 */
package co.meldalix.android.data.api.networkResponseAdapter

import co.meldalix.android.data.api.model.NetworkResponse
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets a suspend API method return NetworkResponse<S, E>: 2xx gives Success (Unit for an empty
 * body), an HTTP error gives ApiError with the error body read as E, an IOException NetworkError,
 * anything else UnknownError.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        // Returning null lets Retrofit try other factories; for example Call<User> stops here.
        if (getRawType(responseType) != NetworkResponse::class.java) return null
        // For Call<NetworkResponse<User, ApiError>>, successType is User, and type argument 1,
        // ApiError, selects the next error-body converter in Retrofit's chain.
        val successType = getParameterUpperBound(0, responseType as ParameterizedType)
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(
            null, getParameterUpperBound(1, responseType), annotations,
        )
        return object : CallAdapter<Any, Call<NetworkResponse<Any, Any>>> {
            // The delegate call is converted to successType, so it yields S itself and this
            // adapter only wraps it.
            override fun responseType() = successType
            override fun adapt(call: Call<Any>): Call<NetworkResponse<Any, Any>> =
                NetworkResponseCall(call, successType, errorConverter)
        }
    }
}

private class NetworkResponseCall(
    private val delegate: Call<Any>,
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, Any>,
) : Call<NetworkResponse<Any, Any>> {
    override fun enqueue(callback: Callback<NetworkResponse<Any, Any>>) {
        delegate.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Every HTTP status arrives here and is wrapped as a successful Response, so the
                // caller receives a NetworkResponse value.
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                // IOException subclasses become NetworkError; every other throwable becomes
                // UnknownError.
                val result = if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t)
                callback.onResponse(this@NetworkResponseCall, Response.success(result))
            }
        })
    }

    private fun toNetworkResponse(response: Response<Any>): NetworkResponse<Any, Any> {
        if (response.isSuccessful) {
            // A 2xx without a body, such as 204, counts as Success(Unit) only when the declared
            // success type is Unit; otherwise it ends as UnknownError(null).
            val body = response.body() ?: if (successType == Unit::class.java) Unit else null
            return body?.let { NetworkResponse.Success(it) } ?: NetworkResponse.UnknownError(null)
        }
        // A converter exception returns early from the whole function as UnknownError carrying
        // that exception.
        val error = try {
            response.errorBody()?.let { errorConverter.convert(it) }
        } catch (e: Exception) {
            return NetworkResponse.UnknownError(e)
        }
        // The third argument is true only for 4xx codes: 404 gives true, 503 gives false. A
        // missing error body or a null conversion result gives UnknownError(null).
        return error?.let { NetworkResponse.ApiError(it, response.code(), response.code() in 400..499) }
            ?: NetworkResponse.UnknownError(null)
    }

    /**
     * The clone shares the type and converter but wraps a fresh delegate clone, so it can be
     * enqueued again.
     */
    override fun clone() = NetworkResponseCall(delegate.clone(), successType, errorConverter)
    /**
     * Only enqueue is supported; synchronous execution always throws.
     */
    override fun execute(): Response<NetworkResponse<Any, Any>> = throw UnsupportedOperationException()
    override fun isExecuted() = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled() = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
