/*
 * Abstract AppCompatActivity base that both shown activities extend; it adds no members.
 */
package com.vallanex.reseller.ui.activities

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

}
