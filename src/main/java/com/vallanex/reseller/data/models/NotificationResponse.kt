/*
 * Holds one page of notifications with its limit, offset and total count.
 */
package com.vallanex.reseller.data.models

data class NotificationResponse(
    val limit: Int,
    val notifications: ArrayList<Notification>,
    val offset: Int,
    val total_count: Int
)
{
    /**
     * Produces the same text the data class would generate on its own.
     */
    override fun toString(): String {
        return "NotificationResponse(limit=$limit, notifications=$notifications, offset=$offset, total_count=$total_count)"
    }
}
