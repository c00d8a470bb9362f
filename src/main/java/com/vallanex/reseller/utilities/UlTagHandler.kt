package com.vallanex.reseller.utilities

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/** Renders <ul>/<li> as bulleted lines where Html does not handle them itself. */
class UlTagHandler : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (tag.equals("ul", ignoreCase = true) && !opening) output.append("\n")
        if (tag.equals("li", ignoreCase = true) && opening) output.append("\n\u2022 ")
    }
}
