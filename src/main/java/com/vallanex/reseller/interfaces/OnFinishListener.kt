/*
 * Single-method completion callback; as a fun interface it accepts a Kotlin lambda.
 */
package com.vallanex.reseller.interfaces

   fun interface OnFinishListener {
   fun onFinish()
}
