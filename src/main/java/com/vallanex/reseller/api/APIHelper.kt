/*
 * Extracts a total item count from a Retrofit response's pagination header and wraps it in a
 * PaginationData that is never null.
 */
package com.vallanex.reseller.api

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

object APIHelper {

    class PaginationData(val total: Int)

    // Reads "totalCount" from the X-Pagination header, falling back to 1.
    fun getPaginationData(response: Response<*>?): PaginationData {
        var totalValue = 1

        if (response != null) {
            val paginationHeader: String? = response.headers()["X-Pagination"]

            // An absent, empty or literal "null" header keeps the default; {"totalCount":42}
            // yields 42, and malformed JSON or a missing key is caught and leaves 1.
            if (paginationHeader != null && paginationHeader.isNotEmpty() && paginationHeader != "null") {
                try {
                    val jsonObject = JSONObject(paginationHeader)
                    totalValue = jsonObject.getInt("totalCount")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        return PaginationData(totalValue)
    }
}
