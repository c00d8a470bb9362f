package com.vallanex.reseller.data.models

/**
 * Nothing reads the iOS alert, so none of its keys are kept.
 */
class ApnsAlert
