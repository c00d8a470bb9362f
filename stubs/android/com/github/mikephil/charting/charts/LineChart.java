// Stand-in for MPAndroidChart's LineChart: draws its lines, points, axis labels and the marker of a
// highlighted point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {
    /**
     * Always five y labels, evenly spaced from minimum to maximum; MPAndroidChart's YAxis defaults
     * to six labels placed on rounded steps.
     */
    private static final int Y_LABELS = 5;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is kept but never drawn here, while MPAndroidChart draws it by default.
     */
    private final YAxis axisRight = new YAxis();
    private boolean scaleEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    /**
     * Only the flag is stored; this view handles no touch, whereas MPAndroidChart lets the user
     * pinch-zoom when scaling is enabled.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, LineData data) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) return;
        if (!Float.isNaN(axisLeft.getAxisMinimum())) yMin = axisLeft.getAxisMinimum();
        if (yMax <= yMin) yMax = yMin + 1f;
        if (xMax <= xMin) xMax = xMin + 1f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(dp(axisLeft.getTextSize()));
        paint.setTypeface(axisLeft.getTypeface());
        String[] yLabels = new String[Y_LABELS];
        float yLabelWidth = 0f;
        for (int i = 0; i < Y_LABELS; i++) {
            yLabels[i] = axisLeft.getValueFormatter().getAxisLabel(yMin + i * (yMax - yMin) / (Y_LABELS - 1), axisLeft);
            yLabelWidth = Math.max(yLabelWidth, paint.measureText(yLabels[i]));
        }
        float xTextSize = dp(xAxis.getTextSize());
        float xLabelHeight = 0f;
        if (xAxis.isEnabled()) {
            paint.setTextSize(xTextSize);
            paint.setTypeface(xAxis.getTypeface());
            double angle = Math.toRadians(Math.abs(xAxis.getLabelRotationAngle()));
            for (int x = (int) Math.ceil(xMin); x <= xMax; x++) {
                float w = paint.measureText(xAxis.getValueFormatter().getAxisLabel(x, xAxis));
                xLabelHeight = Math.max(xLabelHeight, (float) (w * Math.sin(angle) + xTextSize * Math.cos(angle)));
            }
            xLabelHeight += dp(4f);
        }

        float left = getPaddingLeft() + getExtraLeftOffset() + (axisLeft.isEnabled() ? yLabelWidth + dp(4f) : 0f);
        float right = getWidth() - getPaddingRight() - dp(8f);
        float top = getPaddingTop() + dp(8f);
        float bottom = getHeight() - getPaddingBottom() - getExtraBottomOffset() - xLabelHeight;
        if (right <= left || bottom <= top) return;
        float xScale = (right - left) / (xMax - xMin);
        float yScale = (bottom - top) / (yMax - yMin);

        if (axisLeft.isEnabled()) {
            paint.setTextSize(dp(axisLeft.getTextSize()));
            paint.setTypeface(axisLeft.getTypeface());
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < Y_LABELS; i++) {
                float y = bottom - i * (bottom - top) / (Y_LABELS - 1);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(yLabels[i], left - dp(4f), y + paint.getTextSize() / 3f, paint);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(left, y, right, y, paint);
                }
            }
            if (axisLeft.isDrawAxisLineEnabled()) canvas.drawLine(left, top, left, bottom, paint);
        }
        if (xAxis.isEnabled()) {
            paint.setTextSize(xTextSize);
            paint.setTypeface(xAxis.getTypeface());
            float angle = xAxis.getLabelRotationAngle();
            paint.setTextAlign(angle == 0f ? Paint.Align.CENTER : Paint.Align.LEFT);
            // x labels are always drawn below the plot; MPAndroidChart's XAxis defaults to the
            // top.
            for (int x = (int) Math.ceil(xMin); x <= xMax; x++) {
                float px = left + (x - xMin) * xScale;
                float py = bottom + dp(4f);
                paint.setColor(Color.DKGRAY);
                canvas.save();
                canvas.rotate(angle, px, py);
                canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), px, py + xTextSize, paint);
                canvas.restore();
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, top, px, bottom, paint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(left, bottom, right, bottom, paint);
        }

        Highlight highlight = getHighlight();
        Entry highlighted = null;
        for (int i = 0; i < data.getDataSets().size(); i++) {
            ILineDataSet set = data.getDataSets().get(i);
            Path path = new Path();
            for (Entry e : set.getEntries()) {
                float px = left + (e.getX() - xMin) * xScale;
                float py = bottom - (e.getY() - yMin) * yScale;
                if (path.isEmpty()) path.moveTo(px, py);
                else path.lineTo(px, py);
                if (highlight != null && highlight.getDataSetIndex() == i && highlight.getX() == e.getX()
                        && set.isHighlightEnabled()) highlighted = e;
            }
            // Only the line and circles are drawn: no point values, legend, description or
            // highlight lines, all of which MPAndroidChart draws by default.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0f);
            for (Entry e : set.getEntries()) {
                float px = left + (e.getX() - xMin) * xScale;
                float py = bottom - (e.getY() - yMin) * yScale;
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, dp(set.getCircleRadius()) / 2f, paint);
                }
            }
        }
        if (highlighted != null && getMarker() != null) {
            getMarker().refreshContent(highlighted, highlight);
            getMarker().draw(canvas, left + (highlighted.getX() - xMin) * xScale, bottom - (highlighted.getY() - yMin) * yScale);
        }
    }
}
