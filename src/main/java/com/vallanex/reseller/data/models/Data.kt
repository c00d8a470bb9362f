package com.vallanex.reseller.data.models

/**
 * Nothing reads the custom data of a notification, so none of its keys are kept.
 */
class Data
