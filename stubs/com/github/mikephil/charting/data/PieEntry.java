// Stand-in for MPAndroidChart v3, which no registry here serves: it holds what it is given, with
// only the members that this app calls, and draws no chart.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
