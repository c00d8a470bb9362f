/*
 * Completion callback that passes the position of the item that finished.
 */
package com.vallanex.reseller.interfaces

   interface OnFinishWithPosition {
   fun onFinish(position: Int)
}
