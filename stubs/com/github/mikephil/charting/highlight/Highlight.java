// Stand-in for MPAndroidChart v3, which no registry here serves: it holds what it is given, with
// only the members that this app calls, and draws no chart.
package com.github.mikephil.charting.highlight;

/**
 * Carries nothing, unlike the library's, which holds an entry's x, y and data set index.
 */
public class Highlight {
}
