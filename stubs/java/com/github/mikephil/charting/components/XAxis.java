// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls (through
// its ui.chart helpers): only the members those calls use.
package com.github.mikephil.charting.components;

/**
 * The x axis, drawn under the data.
 */
public class XAxis extends AxisBase {
}
