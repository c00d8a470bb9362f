// Stand-in for the Kotlin Android Extensions synthetic views of layout component_settings: finds each view by its id.
package kotlinx.android.synthetic.main.component_settings.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vallanex.reseller.R

val View.txtTitle: TextView get() = findViewById<TextView>(R.id.txtTitle)!!
val View.icArrow: TextView get() = findViewById<TextView>(R.id.icArrow)!!
val View.icImg: ImageView get() = findViewById<ImageView>(R.id.icImg)!!
val View.txtSubTitle: TextView get() = findViewById<TextView>(R.id.txtSubTitle)!!
val View.layoutMain: LinearLayout get() = findViewById<LinearLayout>(R.id.layoutMain)!!
val View.layoutDetails: LinearLayout get() = findViewById<LinearLayout>(R.id.layoutDetails)!!
