/*
 * Lets the user pick a Bluetooth device and reports the choice to other screens over EventBus
 * before popping back. onCreateView either runs setup() directly or defers it to the permission
 * launcher, whose callback runs setup() or leaves at once. setup() wires the adapter to the shared
 * devices list, registers the receiver, creates the BluetoothService, adds paired devices and
 * starts discovery. The receiver then appends unbonded devices to that same list. Every exit posts
 * GetBluetoothDevice: null on back or denied permissions, the tapped entry on selection.
 */
package com.vallanex.reseller.ui.fragments.common

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallanex.reseller.R
import com.vallanex.reseller.busEvents.GetBluetoothDevice
import com.vallanex.reseller.data.models.BluetoothDevices
import com.vallanex.reseller.databinding.FragmentDeviceBinding
import com.vallanex.reseller.interfaces.OnFinishWithPosition
import com.vallanex.reseller.ui.adapters.BluetoothDeviceAdapter
import com.vallanex.reseller.utilities.Globals
import com.bumptech.glide.Glide
import com.zj.btsdk.BluetoothService
import org.greenrobot.eventbus.EventBus

class DeviceFragment : Fragment() {
    /**
     * Set only in setup(); the item listener and mReceiver use it, so both depend on setup()
     * having run first.
     */
    private lateinit var mAdapter: BluetoothDeviceAdapter
    private lateinit var mBinding: FragmentDeviceBinding

    /**
     * Stays null until setup(), so onDestroy can use it to tell whether discovery was started and
     * the receiver registered.
     */
    private var mService: BluetoothService? = null
    /**
     * Paired devices come first, then discovered ones in arrival order; the adapter shows this
     * list, and a tapped position indexes straight into it.
     */
    private val devices = ArrayList<BluetoothDevices>()

    companion object {
        private const val TAG = "DeviceFragment"

        const val EXTRA_DEVICE_ADDRESS = "device_address"

        // Requested together, though onCreateView decides whether to ask by checking only
        // BLUETOOTH_ADMIN.
        val PERMISSIONS = arrayOf(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
        )
    }

    // Get the arguments passed to this fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_device,
            container,
            false
        )

        // When the permission is missing, setup() is deferred to the permReqLauncher callback
        // instead of running here.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.BLUETOOTH_ADMIN
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permReqLauncher.launch(PERMISSIONS)
        } else {
            setup()
        }

        val logo = mBinding.toolbar.barLogo
        logo?.let { image ->
            Glide.with(requireContext()).load(Globals.whiteLabel?.logoPath).into(image)
        }

        mBinding.toolbar.btnBack.setOnClickListener {
            // Posting null tells listeners that no device was chosen.
            EventBus.getDefault().post(GetBluetoothDevice(null))
            Navigation.findNavController(it).popBackStack()
        }
        return mBinding.root
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts,
     * which registerForActivityResult requires. all{} on an empty result map is true, so an empty
     * result also leads to setup().
     */
    private val permReqLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions())
        { isGranted ->
            if (isGranted.entries.all { it.value }) {
                setup()
            } else {
                EventBus.getDefault().post(GetBluetoothDevice(null))
                Navigation.findNavController(mBinding.recyclerView).popBackStack()
            }
        }

    private fun setup() {
        // One adapter for both paired and newly discovered devices
        mAdapter = BluetoothDeviceAdapter(requireContext(), devices)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // On a tap, discovery is stopped before the chosen entry is posted and the screen is
        // popped.
        mAdapter.setOnItemSelected(object : OnFinishWithPosition {
            override fun onFinish(position: Int) {
                val service = mService
                service!!.cancelDiscovery()

                // position must match the index in devices, which holds because the adapter shows
                // that same list.
                EventBus.getDefault().post(GetBluetoothDevice(devices[position]))
                Navigation.findNavController(mBinding.recyclerView).popBackStack()
            }
        })

        mBinding.recyclerView.adapter = mAdapter

        // Register for broadcasts when a device is discovered
        var filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        // The same receiver is registered under two filters; the single unregisterReceiver call in
        // onDestroy removes both registrations.
        requireActivity().registerReceiver(mReceiver, filter)

        // Register for broadcasts when discovery has finished
        filter = IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        requireActivity().registerReceiver(mReceiver, filter)

        // Initialize the BluetoothService to perform bluetooth connections
        mService = BluetoothService(requireContext(), null)

        // Get a set of currently paired devices
        val pairedDevices: Set<BluetoothDevice>? = mService!!.pairedDev

        // If there are paired devices, add each one to the list
        if (pairedDevices != null) {
            // A null set skips both branches, leaving the empty-list text hidden until discovery
            // finishes.
            pairedDevices.let {
                if (it.isNotEmpty()) {
                    for (info in pairedDevices) {
                        val name = info.name
                        val address = info.address
                        devices.add(BluetoothDevices(name, address))
                    }
                    // setData gets the same list instance that later discovery results are
                    // appended to.
                    mAdapter.setData(devices)
                } else {
                    // Shown early when nothing is paired; the discovery-finished broadcast can
                    // hide it again if scanning found devices.
                    mBinding.txtNoDevices.visibility = View.VISIBLE
                }
            }

        }

        // Look for unpaired devices nearby
        doDiscovery()
    }

    /**
     * Started Discover devices
     */
    private fun doDiscovery() {
        // If we're already discovering, stop it
        if (mService!!.isDiscovering) {
            // A scan already running is cancelled first so startDiscovery always begins a fresh
            // one.
            mService!!.cancelDiscovery()
        }

        // Start discovery
        mService!!.startDiscovery()
    }

    // The BroadcastReceiver that listens for discovered devices and
    // toggles the "no devices" text when discovery is finished
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val action = intent.action

            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND == action) {
                // Get the BluetoothDevice object from the Intent
                val device = intent.getParcelableExtra<BluetoothDevice>("android.bluetooth.device.extra.DEVICE")

                if (device != null) {
                    // Bonded devices are skipped because the paired set already added them;
                    // otherwise a paired device found nearby would appear twice.
                    if (device.bondState != BluetoothDevice.BOND_BONDED) {
                        devices.add(
                            BluetoothDevices(
                                device.name,
                                device.address
                            )
                        )
                        mAdapter.setData(devices)
                    }
                }

                // When discovery is finished, show or hide the "no devices" text
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                // Runs once the scan ends, so the text shows only when neither paired nor
                // discovered devices exist.
                if (devices.isEmpty())
                    mBinding.txtNoDevices.visibility = View.VISIBLE
                else {
                    mBinding.txtNoDevices.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Make sure we're not doing discovery anymore
        if (mService != null) {
            // Only reached when setup() created the service, which is also the only path that
            // registers mReceiver.
            mService!!.cancelDiscovery()
            requireActivity().unregisterReceiver(mReceiver)
        }
        mService = null
    }
}
