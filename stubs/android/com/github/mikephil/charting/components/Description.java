// Stand-in for MPAndroidChart's Description (only passed as null to the charts).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
