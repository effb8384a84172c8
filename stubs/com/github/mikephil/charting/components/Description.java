// Stand-in for MPAndroidChart v3, which no registry here serves: it holds what it is given, with
// only the members that this app calls, and draws no chart.
package com.github.mikephil.charting.components;

public class Description {
    private String text;

    public void setText(String text) {
        this.text = text;
    }
}
