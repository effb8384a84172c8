// Stand-in for MPAndroidChart v3, which no registry here serves: it holds what it is given, with
// only the members that this app calls, and draws no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Extends View here, while the library's PieChart is a ViewGroup through its Chart base class.
 */
public class PieChart extends View {
    private PieData data;
    private Description description;
    private boolean usePercentValues;
    private boolean drawHoleEnabled;
    private int holeColor;
    private boolean rotationEnabled;
    private Highlight[] highlights;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /** null clears the highlights. */
    public void highlightValues(Highlight[] highs) {
        highlights = highs;
    }
}
