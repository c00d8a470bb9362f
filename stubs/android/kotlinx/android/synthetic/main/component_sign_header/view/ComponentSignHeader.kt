// Stand-in for the Kotlin Android Extensions synthetic views of layout component_sign_header: finds each view by its id.
package kotlinx.android.synthetic.main.component_sign_header.view

import android.view.View
import android.widget.TextView
import com.vallanex.reseller.R

val View.txtTitle: TextView get() = findViewById<TextView>(R.id.txtTitle)!!
val View.txtSubTitle: TextView get() = findViewById<TextView>(R.id.txtSubTitle)!!
val View.txtInstruction: TextView get() = findViewById<TextView>(R.id.txtInstruction)!!
