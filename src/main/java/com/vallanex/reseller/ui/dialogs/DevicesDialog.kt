/*
 * Lists Bluetooth devices in a dialog and connects the printer to the one the user picks. setup
 * fills the shared devices list from the paired devices that BluetoothService reports and
 * registers mReceiver. mReceiver appends unpaired devices that discovery finds and toggles the
 * empty-list text when discovery ends. Picking a row stores that device's address in
 * BluetoothUtil, dismisses the dialog, tries a quiet connect and reports the result through the
 * listener set by setOnFinishListener. receiverRegistered ties the receiver's registration to the
 * dialog's start and stop.
 */
package com.vallanex.reseller.ui.dialogs

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.BluetoothDevices
import com.vallanex.reseller.databinding.DialogDevicesBinding
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.ui.adapters.BluetoothDeviceAdapter
import com.vallanex.reseller.utilities.bluetooth.BluetoothUtil
import com.zj.btsdk.BluetoothService

class DevicesDialog(
    private val ctx: Context,
    private val activity: Activity
) : Dialog(ctx) {

    private lateinit var mBinding: DialogDevicesBinding

    private lateinit var mAdapter: BluetoothDeviceAdapter

    /**
     * Backs the adapter, the setup loop and mReceiver alike. The shown code only appends to it and
     * never clears it.
     */
    private val devices = arrayListOf<BluetoothDevices>()

    /**
     * Receives 0 when the quiet connect succeeds and 1 when it fails.
     */
    private var onFinishWithPosition: OnFinishWithPosition? = null

    /**
     * setup sets this during onCreate, so the first onStart after it does not register again.
     * onStop clears it, so a later onStart registers once with a single filter that carries both
     * actions.
     */
    private var receiverRegistered = false

    /**
     * Member object for the services
     */
    private var mService: BluetoothService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(context)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_devices, null, false)
        setContentView(mBinding.root)
        val rect = Rect()
        window?.let { window ->
            val width = ctx.resources.displayMetrics.widthPixels * 0.9
            // This is a cap, not the window height. On a 2400 px tall screen it is 1200 px.
            val height = ctx.resources.displayMetrics.heightPixels * 0.5

            window.decorView.getWindowVisibleDisplayFrame(rect)

            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes.gravity = Gravity.CENTER
            window.setLayout(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            window.attributes.windowAnimations = R.style.transition_vertical_reverse
            // Runs on every layout pass. Once the list measures at least half the screen height,
            // its height is pinned to that value, so a long list scrolls inside a window that
            // otherwise wraps its content.
            mBinding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
                if (mBinding.recyclerView.measuredHeight >= height) {
                    mBinding.recyclerView.layoutParams.height = height.toInt()
                }
            }
        }

        mBinding.btnClose.setOnClickListener { dismiss() }
        setup()
    }

    private fun setup() {
        mAdapter = BluetoothDeviceAdapter(ctx, devices)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(ctx)

        // position indexes the same devices list that the adapter displays.
        mAdapter.setOnItemSelected(object : OnFinishWithPosition {
            override fun onFinish(position: Int) {
                // Make sure we're not doing discovery anymore
                mService!!.cancelDiscovery()
                // Get the device MAC address
                val address = devices[position].address
                // If the address is null, nothing happens and the dialog stays open.
                address?.let {
                    BluetoothUtil.setInnerprinter_Address(address)
                    dismiss()
                    if (onFinishWithPosition != null)
                        // The connect is attempted after dismiss. A true result from
                        // connectBlueToothQuietly maps to 0 and a false result maps to 1.
                        onFinishWithPosition!!.onFinish(if (!BluetoothUtil.connectBlueToothQuietly()) 1 else 0)
                }
            }
        })

        mBinding.recyclerView.adapter = mAdapter

        // Register for broadcasts when a device is discovered
        var filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        // The same receiver is registered twice, once for each action, each time with its own
        // filter.
        activity.registerReceiver(mReceiver, filter)

        // Register for broadcasts when discovery has finished
        filter = IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        activity.registerReceiver(mReceiver, filter)
        receiverRegistered = true

        // Created after the receivers are registered and before the paired-device lookup below,
        // which needs it.
        mService = BluetoothService(ctx, null)

        // Get a set of currently paired devices
        try {
            // If this throws, or returns an empty set, the empty-list text is shown. If it returns
            // null, the view is left as it is.
            val pairedDevices = mService!!.pairedDev
            // If there are paired devices, add each one to the list
            if (pairedDevices != null) {
                if (pairedDevices.size > 0) {
                    for (device in pairedDevices) {
                        devices.add(BluetoothDevices(device.name, device.address))
                    }
                    // Called once after the loop, so the adapter refreshes a single time for all
                    // paired devices.
                    mAdapter.setData(devices)
                }else{
                    mBinding.txtNoDevices.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            mBinding.txtNoDevices.visibility = View.VISIBLE
        }
    }

    /**
     * Start device discovery
     */
    private fun doDiscovery() {
        // If we're already discovering, stop it
        if (mService!!.isDiscovering) {
            // Cancelling first means each call restarts the scan instead of leaving an earlier one
            // running.
            mService!!.cancelDiscovery()
        }

        // Request discovery
        mService!!.startDiscovery()
    }

    fun setOnFinishListener(handle: OnFinishWithPosition?) {
        onFinishWithPosition = handle
    }

    /**
     * Registers only when onStop has unregistered the receiver. One filter carries both actions
     * here.
     */
    override fun onStart() {
        super.onStart()
        if (!receiverRegistered) {
            val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            activity.registerReceiver(mReceiver, filter)
            receiverRegistered = true
        }
    }

    /**
     * Unregisters only if the receiver is registered, so repeated stops do not unregister twice.
     */
    override fun onStop() {
        super.onStop()
        if (receiverRegistered) {
            activity.unregisterReceiver(mReceiver)
            receiverRegistered = false
        }
    }

    // The BroadcastReceiver that listens for discovered devices and updates the empty-list text when discovery is finished
    private val mReceiver = object : BroadcastReceiver() {
        // Shares devices with setup, so devices found by the scan appear after the paired ones
        // already in the list.
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND == action) {
                // Get the BluetoothDevice object from the Intent
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                if (device != null) {
                    // If it's already paired, skip it, because it's been listed already
                    if (device.bondState != BluetoothDevice.BOND_BONDED) {
                        devices.add(BluetoothDevices(device.name, device.address))
                        // Passes the same list instance again, so the adapter sees all devices
                        // collected so far.
                        mAdapter.setData(devices)
                    }
                }
                // When discovery is finished, show or hide the empty-list text
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                // Shows the empty-list text when neither the paired lookup nor the scan added any
                // device.
                if (devices.isEmpty()) {
                    mBinding.txtNoDevices.visibility = View.VISIBLE
                } else {
                    mBinding.txtNoDevices.visibility = View.GONE
                }
            }
        }
    }

    ////////////////////////// PERMISSIONS /////////////////////////////////////

    companion object {
        // Debugging
        private const val TAG = "DeviceFragment"
        /**
         * Public constant, available to callers outside this class.
         */
        const val EXTRA_DEVICE_ADDRESS = "device_address"
        val PERMISSIONS = arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
    }
}
