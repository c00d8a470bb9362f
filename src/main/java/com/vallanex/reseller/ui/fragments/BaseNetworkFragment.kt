/*
 * Wraps viewToReplace in a DynamicBox during onCreateView, then lets subclasses swap overlays over
 * it: a loading animation, the exception and internet-off layouts, a no-data message and a
 * re-login prompt. Every show or hide call goes through the same dynamicBox, so it needs
 * onCreateView to have run first. Clicks on the box's own retry control go to onRetryPressed on
 * listener, the no-data button goes to onNoDataPressed and the login button goes to
 * onReLoginPressed.
 */
package com.vallanex.reseller.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.vallanex.reseller.R
import com.vallanex.reseller.interfaces.RetryPressedEvent
import com.vallanex.reseller.utilities.Connection
import java.util.concurrent.ExecutionException
import mehdi.sakout.dynamicbox.DynamicBox

open class BaseNetworkFragment : BaseFragment() {

  /**
   * Must be assigned before super.onCreateView runs, because the DynamicBox is built around it
   * there.
   */
  var viewToReplace: View? = null
  private var listener: RetryPressedEvent? = null
  private var noDataListener: RetryPressedEvent? = null
  /**
   * Set only in onCreateView, so any show or hide call before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var dynamicBox: DynamicBox
  /**
   * Read once in onCreateView, so it must be set before super.onCreateView is called.
   */
  var checkConnection = false
  private var isLoginClicked: Boolean = false

  fun setListener(listener: RetryPressedEvent?) {
    this.listener = listener
  }

  /**
   * Returns null, so a subclass must inflate and return its own view after calling super.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    dynamicBox = DynamicBox(requireContext(), viewToReplace)
    if (checkConnection) {
      try {
        checkInternet()
      } catch (e: ExecutionException) {
        e.printStackTrace()
      } catch (e: InterruptedException) {
        e.printStackTrace()
      }
    }
    // With a null listener, clicks on the box's retry control do nothing.
    dynamicBox.setClickListener {
      listener?.onRetryPressed()
    }
    return null
  }

  /**
   * Shows the loading layout, then replaces it at once on the same call: everything is hidden when
   * connected, and the internet-off layout is shown otherwise.
   */
  @Throws(ExecutionException::class, InterruptedException::class)
  private fun checkInternet() {
    dynamicBox.showLoadingLayout()
    if (Connection.isInternetAvailable(requireContext())) {
      hideAll()
    } else {
      showInternetOff()
    }
  }

  fun hideAll() {
    dynamicBox.hideAll()
  }

  fun showLoading() {
    val inflater = requireActivity().layoutInflater
    val exceptionLoader = inflater.inflate(R.layout.exception_loader, null, false)
    dynamicBox.hideAll()
    // A new view is inflated each call and registered under the fixed tag, and hideAll first
    // clears whatever was shown.
    dynamicBox.addCustomView(exceptionLoader, TAG_LOADER_EXCEPTION)
    dynamicBox.showCustomView(TAG_LOADER_EXCEPTION)
    exceptionLoader.findViewById<LottieAnimationView>(R.id.loader).playAnimation()
  }

  fun hideKeypad() {
    try {
      val inputManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      // With no focused view there is no window token, so the keypad is left alone.
      if (requireActivity().currentFocus != null) {
        inputManager.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
      }
    } catch (ex: Exception) {
    }
  }

  fun showException() {
    dynamicBox.showExceptionLayout()
  }

  fun showInternetOff() {
    dynamicBox.showInternetOffLayout()
  }

  /**
   * For example, showNoData(null, showRetry = true) shows R.string.no_data with a visible
   * R.string.retry button. A call with only err resolves to the single-argument overload instead.
   */
  fun showNoData(err: String?, showRetry: Boolean = false, btnRetry: String? = null) {
    val inflater = requireActivity().layoutInflater
    val noData = inflater.inflate(R.layout.exception_no_data, null, false)
    dynamicBox.hideAll()
    dynamicBox.addCustomView(noData, TAG_NO_DATA_EXCEPTION)
    dynamicBox.showCustomView(TAG_NO_DATA_EXCEPTION)
    noData.findViewById<Button>(R.id.exception_button).visibility = if (showRetry) View.VISIBLE else View.GONE
    noData.findViewById<TextView>(R.id.exception_title).text = err ?: getString(R.string.no_data)
    noData.findViewById<Button>(R.id.exception_button).text = btnRetry ?: getString(R.string.retry)
    noData.findViewById<Button>(R.id.exception_button).setOnClickListener {
      listener?.onNoDataPressed()
    }
  }

  /**
   * Uses the same layout with the button always hidden and no click handler attached.
   */
  fun showNoData(err: String?) {
    dynamicBox.hideAll()
    val noDataView = requireActivity().layoutInflater.inflate(R.layout.exception_no_data, null, false)
    dynamicBox.addCustomView(noDataView, TAG_NO_DATA_EXCEPTION)
    noDataView.findViewById<TextView>(R.id.exception_title).text = err ?: getString(R.string.no_data)
    dynamicBox.showCustomView(TAG_NO_DATA_EXCEPTION)
    noDataView.findViewById<Button>(R.id.exception_button).visibility = View.GONE
  }

  fun showLogin(err: String?) {
    val inflater = requireActivity().layoutInflater
    val noData = inflater.inflate(R.layout.exception_no_data, null, false)
    dynamicBox.hideAll()
    dynamicBox.addCustomView(noData, TAG_NO_DATA_EXCEPTION)
    dynamicBox.showCustomView(TAG_NO_DATA_EXCEPTION)
    noData.findViewById<Button>(R.id.exception_button).visibility = View.VISIBLE
    noData.findViewById<TextView>(R.id.exception_title).text = err ?: getString(R.string.reLogin_error)
    // Unlike showNoData, the button goes to onReLoginPressed, and it is always visible.
    noData.findViewById<Button>(R.id.exception_button).setOnClickListener {
      listener?.onReLoginPressed()
    }
    isLoginClicked = true
  }

  companion object {
    private const val TAG_LOADER_EXCEPTION = "TAG_LOADER_EXCEPTION"
    /**
     * Used by showNoData and showLogin alike, which both register their views under this tag.
     */
    private const val TAG_NO_DATA_EXCEPTION = "TAG_NO_DATA_EXCEPTION"
  }
}
