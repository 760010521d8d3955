// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls (through
// its ui.chart helpers): only the members those calls use.
package com.github.mikephil.charting.components;

/**
 * The chart's description; the helpers only switch it off, and this stand-in draws none.
 */
public class Description extends ComponentBase {
}
