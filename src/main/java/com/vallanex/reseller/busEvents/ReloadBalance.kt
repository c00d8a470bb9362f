/*
 * A bus event that carries no data, so its type alone is the signal.
 */
package com.vallanex.reseller.busEvents

class ReloadBalance
