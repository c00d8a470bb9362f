// Stand-in for the Kotlin Android Extensions synthetic views of layout component_validation: finds each view by its id.
package kotlinx.android.synthetic.main.component_validation.view

import android.view.View
import android.widget.TextView
import com.vallanex.reseller.R

val View.icon: TextView get() = findViewById<TextView>(R.id.icon)!!
val View.txtTitle: TextView get() = findViewById<TextView>(R.id.txtTitle)!!
