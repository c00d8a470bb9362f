/*
 * An event with no fields, where posting an instance is the whole message.
 */
package com.vallanex.reseller.busEvents

class ReloadSubAccountList
