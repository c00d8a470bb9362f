package com.vallanex.reseller.data.models

/**
 * Result of a Mada terminal payment; TX_RSLT "0" means paid.
 */
class MadaResponseModel(var TX_RSLT: String? = null)
