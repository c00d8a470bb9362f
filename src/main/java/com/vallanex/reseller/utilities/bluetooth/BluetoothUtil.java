package com.vallanex.reseller.utilities.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

/**
 * The chosen paired printer, reached over RFCOMM (serial port profile). Java, so that
 * isBlueToothPrinter can be read both as a field and as a call.
 */
public class BluetoothUtil {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /** True once a printer is connected. */
    public static boolean isBlueToothPrinter = false;

    private static String innerprinterAddress = null;
    private static BluetoothSocket socket = null;

    public static boolean isBlueToothPrinter() {
        return isBlueToothPrinter;
    }

    public static void setInnerprinter_Address(String address) {
        innerprinterAddress = address;
    }

    /** Connects to the chosen printer; no UI, false on any failure. */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static boolean connectBlueToothQuietly() {
        close();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || innerprinterAddress == null) return false;
        try {
            BluetoothDevice device = adapter.getRemoteDevice(innerprinterAddress);
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            isBlueToothPrinter = true;
            return true;
        } catch (IOException | RuntimeException e) {
            close();
            return false;
        }
    }

    /** Writes raw ESC/POS bytes to the connected printer. */
    public static void sendData(byte[] bytes) {
        if (socket == null) return;
        try {
            socket.getOutputStream().write(bytes, 0, bytes.length);
            socket.getOutputStream().flush();
        } catch (IOException e) {
            close();
        }
    }

    private static void close() {
        isBlueToothPrinter = false;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
