package com.vallanex.reseller.data.models

/**
 * Without a countryId the key is left out of the request.
 */
class RequestOneCardAccountsBody(val resellerUsername: String?, val countryId: Int? = null)
