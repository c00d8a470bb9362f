// Stand-in for the Sunmi printer library's InnerPrinterManager: binds the device's inner printer service
// through Android's bindService. On a device without that service nothing binds and no printer is reported.
package com.sunmi.peripheral.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class InnerPrinterManager {
    private static final InnerPrinterManager instance = new InnerPrinterManager();

    public static InnerPrinterManager getInstance() {
        return instance;
    }

    /** False when the device has no inner printer service to bind. */
    public boolean bindService(Context context, final InnerPrinterCallback callback) {
        Intent intent = new Intent(SunmiPrinterService.DESCRIPTOR).setPackage("woyou.aidlservice.jni");
        return context.getApplicationContext().bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                SunmiPrinterService service = SunmiPrinterService.Stub.asInterface(binder);
                if (service != null) callback.onConnected(service);
                else callback.onDisconnected();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                callback.onDisconnected();
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
