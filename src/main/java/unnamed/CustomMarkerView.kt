/*
 * Shows a chart marker with the highlighted entry's value and day label. setDays1 must supply one
 * label per X index before any highlight.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.vallanex.reseller.R
import com.vallanex.reseller.data.models.CurrentUser
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import java.util.Locale

class CustomMarkerView(context: Context) : MarkerView(context, R.layout.component_marker_view) {
    var tvContent: TextView
    var txtDay: TextView
    var days = ArrayList<String>()

    /**
     * Y is shown with two decimals in an English locale, so 12.5 becomes "12.50". X is truncated
     * to pick the label, so 3.0 reads days[3].
     */
    override fun refreshContent(e: Entry, highlight: Highlight) {
        tvContent.text =
            "" + String.format(Locale("en"), "%.2f", e.getY()) + " " + CurrentUser.instance?.reseller?.currentCurrency
        txtDay.text = days[e.x.toInt()]
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Centres the marker horizontally over the point and places it fully above it.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }

    fun setDays1(daysArr: ArrayList<String>) {
        this.days = daysArr
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        super.draw(canvas, posX, posY)

        getOffsetForDrawingAtPoint(posX, posY)
    }

    init {
        tvContent = findViewById<View>(R.id.tvContent) as TextView
        txtDay = findViewById<View>(R.id.tvDay) as TextView
    }
}
