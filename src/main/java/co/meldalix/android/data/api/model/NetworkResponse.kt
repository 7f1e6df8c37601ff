/*
 * Models a call's outcome: a success body, an API error body with its status code, an IOException
 * failure, or another failure whose Throwable may be null.
 */
package co.meldalix.android.data.api.model

import java.io.IOException

sealed class NetworkResponse<out T : Any, out U : Any> {
    data class Success<T : Any>(val body: T) : NetworkResponse<T, Nothing>()
    data class ApiError<U : Any>(val body: U, val code: Int, val isClientError: Boolean) :
        NetworkResponse<Nothing, U>()

    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()
    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing, Nothing>()
}
