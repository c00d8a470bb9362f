/*
 * An event that carries one Bundle, which is fixed when the event is constructed.
 */
package com.vallanex.reseller.busEvents

import android.os.Bundle

class ReloadTransactionsLogWithBundle(val bundle: Bundle)
