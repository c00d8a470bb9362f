/*
 * Text fields default to empty and the amount to 0.0. Only the rejection reason may be null.
 */
package com.vallanex.reseller.data.models

/**
 * One bank-transfer request row.
 */
class RequestLog {
    var creationDate: String = ""
    var transferPersonName: String = ""
    var currentBankName: String = ""
    var amount: Double = 0.0
    var transferDate: String = ""
    var status: String = ""
    var rejectionReason: String? = null
}
