/*
 * A marker event with no state and only a default constructor.
 */
package com.vallanex.reseller.busEvents

class ReloadTransactionsLog
