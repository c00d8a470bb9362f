/*
 * Name and mobile are given at construction, and the other three fields are set later.
 */
package com.vallanex.reseller.data.models

class TicketRequestBody(var fullName: String?, var mobileNumber: String?) {
    var email: String? = null
    var ticketTypeDTO: Ticket? = null
    var details: String? = null
}
