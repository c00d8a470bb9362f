// Stand-in for the Kotlin Android Extensions synthetic views of layout component_textfield: finds each view by its id.
package kotlinx.android.synthetic.main.component_textfield.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.vallanex.reseller.R

val View.txtTitle: TextView get() = findViewById<TextView>(R.id.txtTitle)!!
val View.icTogglePassword: TextView get() = findViewById<TextView>(R.id.icTogglePassword)!!
val View.etField: EditText get() = findViewById<EditText>(R.id.etField)!!
