// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls (through
// its ui.chart helpers): only the members those calls use.
package com.github.mikephil.charting.components;

/**
 * A y axis, drawn at the left or the right of the data.
 */
public class YAxis extends AxisBase {
}
