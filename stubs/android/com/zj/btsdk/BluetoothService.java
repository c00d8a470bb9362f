// Stand-in for the printer SDK's com.zj.btsdk.BluetoothService: paired devices and discovery, over Android's
// Bluetooth API.
package com.zj.btsdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;

import java.util.Set;

public class BluetoothService {
    private final BluetoothAdapter adapter;

    /** The handler would receive connection state messages; no connection is made here. */
    public BluetoothService(Context context, Handler handler) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
    }

    /** Null when the device has no Bluetooth. */
    public Set<BluetoothDevice> getPairedDev() {
        return adapter == null ? null : adapter.getBondedDevices();
    }

    public boolean isDiscovering() {
        return adapter != null && adapter.isDiscovering();
    }

    public boolean cancelDiscovery() {
        return adapter != null && adapter.cancelDiscovery();
    }

    public boolean startDiscovery() {
        return adapter != null && adapter.startDiscovery();
    }
}
