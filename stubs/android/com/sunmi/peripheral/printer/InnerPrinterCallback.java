// Stand-in for the Sunmi printer library's InnerPrinterCallback (com.sunmi:printerlibrary, which no registry
// serves): hears whether the device's inner printer service was bound or lost.
package com.sunmi.peripheral.printer;

public abstract class InnerPrinterCallback {
    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();
}
