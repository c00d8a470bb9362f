// Stand-in for the Sunmi printer library's SunmiPrinterService: the inner printer service's interface, with
// the calls the app makes. A service binder in this process is used directly; there is no remote proxy.
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface SunmiPrinterService extends IInterface {
    String DESCRIPTOR = "woyou.aidlservice.jni.IWoyouService";

    /** The printer's state: 1 ready, 4 out of paper, other codes for other faults. */
    int updatePrinterState() throws RemoteException;

    void printBitmap(Bitmap bitmap) throws RemoteException;

    void lineWrap(int lines) throws RemoteException;

    /** Ends a print job; with commit, what was buffered is printed. */
    void exitPrinterBuffer(boolean commit) throws RemoteException;

    abstract class Stub extends Binder implements SunmiPrinterService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind binder, or null when none answered. */
        public static SunmiPrinterService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof SunmiPrinterService ? (SunmiPrinterService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
