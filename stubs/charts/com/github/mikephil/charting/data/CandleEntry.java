// Stand-in for com.github.mikephil.charting.data.CandleEntry (not served by any registry here): a point with a high and a low; its y is their middle.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    private final float high;

    public CandleEntry(float x, float high, float low) {
        super(x, (high + low) / 2f);
        this.high = high;
    }

    public float getHigh() {
        return high;
    }
}
