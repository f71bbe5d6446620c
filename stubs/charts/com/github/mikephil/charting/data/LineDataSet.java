// Stand-in for com.github.mikephil.charting.data.LineDataSet (not served by any registry here): one line series; keeps its entries (the list it is given), label and style.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {

    private final List<Entry> mValues;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private int mFillAlpha = 85;
    private boolean mDrawValues = true;
    private boolean mDrawCircles = true;
    private int mCircleColor = Color.rgb(140, 234, 255);
    private float mLineWidth = 1f;
    private float mCircleRadius = 4f;

    public LineDataSet(List<Entry> values, String label) {
        mValues = values != null ? values : new ArrayList<Entry>();
        mLabel = label;
    }

    public List<Entry> getValues() {
        return mValues;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public int getFillAlpha() {
        return mFillAlpha;
    }

    public void setFillAlpha(int alpha) {
        mFillAlpha = alpha;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public int getCircleColor() {
        return mCircleColor;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float width) {
        // The width is kept as given, in this stub unlike the library, whose setter clamps it to
        // 0–10 and converts it from dp to pixels.
        mLineWidth = width;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setCircleRadius(float radius) {
        // The radius is kept as given, even below 1, unlike the library, which converts it from dp
        // to pixels and ignores radii under 1.
        mCircleRadius = radius;
    }
}
