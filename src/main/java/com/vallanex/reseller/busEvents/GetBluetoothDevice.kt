package com.vallanex.reseller.busEvents

import com.vallanex.reseller.data.models.BluetoothDevices

/** The printer picked in DeviceFragment, or null when none was. */
class GetBluetoothDevice(val device: BluetoothDevices?)
