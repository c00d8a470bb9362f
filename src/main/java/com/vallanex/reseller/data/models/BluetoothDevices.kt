package com.vallanex.reseller.data.models

/**
 * A paired or discovered printer; title holds the device name.
 */
class BluetoothDevices(val title: String?, val address: String?)
