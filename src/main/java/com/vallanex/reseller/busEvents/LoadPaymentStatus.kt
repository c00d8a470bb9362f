package com.vallanex.reseller.busEvents

/** The payment page returned to the app's callback scheme. */
class LoadPaymentStatus
