// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls (through
// its ui.chart helpers): only the members those calls use.
package com.github.mikephil.charting.components;

/**
 * The key under the chart: a colour box and the label of each data set.
 */
public class Legend extends ComponentBase {
}
