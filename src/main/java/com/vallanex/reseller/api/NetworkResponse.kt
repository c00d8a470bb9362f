package com.vallanex.reseller.api

import java.io.IOException

/**
 * Both parameters are covariant, so a Success<T> (error side Nothing) can be used as a
 * NetworkResponse<T, E> for any E.
 */
sealed class NetworkResponse<out T : Any, out U : Any> {
	/**
	 * Success response with body
	 */
	data class Success<T : Any>(val body: T, val msg: String? = null) : NetworkResponse<T, Nothing>()

	/**
	 * Failure response with body
	 */
	data class ApiError<U : Any>(val body: U, val code: Int) : NetworkResponse<Nothing, U>()

	/**
	 * Network error
	 */
	data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

	/**
	 * Any other error, with an optional code
	 */
	data class UnknownError(val error: Throwable?, val code: Int = -1) : NetworkResponse<Nothing, Nothing>()

	/**
	 * The code defaults to -1 when no HTTP status is given.
	 */
	data class EmptyResponse(val code: Int = -1) : NetworkResponse<Nothing, Nothing>()
}
