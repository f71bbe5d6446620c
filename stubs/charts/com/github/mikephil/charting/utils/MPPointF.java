// Stand-in for com.github.mikephil.charting.utils.MPPointF (not served by any registry here): a float point, used for the marker's offset.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
