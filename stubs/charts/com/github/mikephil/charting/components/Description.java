// Stand-in for com.github.mikephil.charting.components.Description (not served by any registry here): the chart's description label, only switched on or off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
