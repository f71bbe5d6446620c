// Stand-in for com.github.mikephil.charting.components.YAxis (not served by any registry here): a value axis (left or right of the chart).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
