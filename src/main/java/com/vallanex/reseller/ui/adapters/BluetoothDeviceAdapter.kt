/*
 * Lists Bluetooth devices by name and address and reports a tapped row's position to one optional
 * listener. The caller registers the listener with setOnItemSelected. When the list changes, the
 * caller swaps it in with setData, which redraws every row. The caller then uses the reported
 * position to look up the device in listData.
 */
package com.vallanex.reseller.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.BluetoothDevices
import com.vallanex.reseller.databinding.ItemBluetoothDeviceBinding
import com.vallanex.reseller.interfaces.OnFinishWithPosition

/**
 * listData is public, so a caller can read the selected device at the index passed to the
 * listener.
 */
class BluetoothDeviceAdapter(private val context: Context,var listData: ArrayList<BluetoothDevices>): RecyclerView.Adapter<BluetoothDeviceAdapter.BluetoothDeviceViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This stays null until setOnItemSelected is called, and until then taps do nothing.
     */
    private var onFinishWithPosition: OnFinishWithPosition? = null

    /**
     * notifyDataSetChanged redraws all rows, because the new list may differ in both size and
     * order.
     */
    fun setData(arr: ArrayList<BluetoothDevices>) {
        this.listData = arr
        notifyDataSetChanged()
    }

    fun setOnItemSelected(onFinishWithPosition: OnFinishWithPosition?) {
        this.onFinishWithPosition = onFinishWithPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BluetoothDeviceViewHolder {
        val itemBinding = DataBindingUtil.inflate<ItemBluetoothDeviceBinding>(layoutInflater, R.layout.item_bluetooth_device, parent, false)
        return BluetoothDeviceViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holderRecy: BluetoothDeviceViewHolder, position: Int) {
        val model: BluetoothDevices = listData[position]
        holderRecy.setData(model,position)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    inner class BluetoothDeviceViewHolder(var mItemBinding: ItemBluetoothDeviceBinding): RecyclerView.ViewHolder(mItemBinding.root) {


        fun setData(model: BluetoothDevices,position: Int) {

            // A null title or address is shown as an empty string rather than the text "null".
            mItemBinding.txtDevice.text = model.title ?: ""
            mItemBinding.txtAddress.text = model.address ?: ""


            // The position is captured when the row is bound, and the listener receives that
            // value.
            this.itemView.setOnClickListener {
                if(onFinishWithPosition != null){
                    onFinishWithPosition!!.onFinish(position)
                }
            }

        }
    }


}
