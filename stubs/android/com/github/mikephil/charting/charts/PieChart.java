// Stand-in for MPAndroidChart's PieChart: draws its slices as a ring (or a full pie) with a centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private float holeRadius = 50f;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private Typeface centerTextTypeface;
    private int centerTextColor = Color.BLACK;
    private boolean rotationEnabled = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** In percent of the pie's radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /**
     * Only the flag is stored; MPAndroidChart lets the user spin the pie by touch when rotation is
     * enabled.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    @Override
    @SuppressWarnings("deprecation") // StaticLayout.Builder needs API 23; the app runs from API 21
    protected void drawData(Canvas canvas, PieData data) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        List<Integer> colors = set.getColors();
        float total = 0f;
        for (PieEntry e : entries) total += e.getY();
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - dp(6f);
        if (total <= 0f || radius <= 0f) return;
        float ring = drawHole ? radius * (1f - holeRadius / 100f) : radius;
        Highlight highlight = getHighlight();

        float angle = 270f;
        // Slices carry no entry labels or values, and the hole is left unfilled with no
        // transparent circle around it, whereas MPAndroidChart by default draws both texts, fills
        // the hole white and draws that circle.
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getY() / total * 360f;
            float extra = highlight != null && (int) highlight.getX() == i ? dp(4f) : 0f;
            paint.setColor(colors.get(i % colors.size()));
            if (drawHole) {
                float r = radius - ring / 2f + extra / 2f;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(ring + extra);
                canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), angle, sweep, false, paint);
            } else {
                float r = radius + extra;
                paint.setStyle(Paint.Style.FILL);
                canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), angle, sweep, true, paint);
            }
            angle += sweep;
        }
        paint.setStrokeWidth(0f);

        if (drawHole && drawCenterText && centerText.length() > 0) {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(dp(centerTextSize));
            textPaint.setTypeface(centerTextTypeface);
            textPaint.setColor(centerTextColor);
            int width = Math.max(1, (int) ((radius - ring) * 1.6f));
            StaticLayout layout = new StaticLayout(centerText, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
