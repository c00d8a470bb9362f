// Stand-in for the Kotlin Android Extensions synthetic views of layout component_step: finds each view by its id.
package kotlinx.android.synthetic.main.component_step.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.vallanex.reseller.R

val View.txt: TextView get() = findViewById<TextView>(R.id.txt)!!
val View.img: ImageView get() = findViewById<ImageView>(R.id.img)!!
