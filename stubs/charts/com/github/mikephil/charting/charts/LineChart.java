// Stand-in for com.github.mikephil.charting.charts.LineChart (not served by any registry here): keeps the data, axes, formatters, marker and settings it is given, draws the lines plainly and reports a tapped point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {

    private static final int LABEL_COUNT = 6;

    private LineData mData;
    private float[] mBounds;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    /**
     * The description is stored but never drawn in this stub, unlike MPAndroidChart, which draws
     * its text in a corner of the chart while it is enabled.
     */
    private final Description mDescription = new Description();
    private MarkerView mMarker;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight mHighlight;

    /**
     * The scale and pinch-zoom settings are only kept, and dragging only moves the selection. This
     * stub never pans or zooms, unlike MPAndroidChart.
     */
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDrawGridBackground = false;
    private boolean mHighlightPerDragEnabled = true;
    private float mExtraRightOffset = 0f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mContent = new RectF();
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mMoved;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, getResources().getDisplayMetrics()));
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    /** Forgets the data and the selection. */
    public void clear() {
        mData = null;
        mBounds = null;
        mHighlight = null;
        invalidate();
    }

    /** Re-reads the value range of the data (after its entries changed). */
    public void notifyDataSetChanged() {
        mBounds = mData == null ? null : mData.getBounds();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return mSelectionListener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public Highlight getHighlighted() {
        return mHighlight;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoom;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public boolean isDrawGridBackgroundEnabled() {
        return mDrawGridBackground;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    /** Extra space (dp) right of the plot. */
    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = offset;
    }

    // ---- drawing ----

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /**
     * Without a set minimum or maximum, the axis spans exactly the data's range in this stub.
     * MPAndroidChart's y axes add 10 percent of space above and below by default.
     */
    private float yMin() {
        return mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : mBounds[2];
    }

    private float yMax() {
        float max = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : mBounds[3];
        return max > yMin() ? max : yMin() + 1f;
    }

    private float xMin() {
        return mBounds[1] > mBounds[0] ? mBounds[0] : mBounds[0] - 0.5f;
    }

    private float xMax() {
        return mBounds[1] > mBounds[0] ? mBounds[1] : mBounds[0] + 0.5f;
    }

    private float px(float x) {
        return mContent.left + (x - xMin()) / (xMax() - xMin()) * mContent.width();
    }

    private float py(float y) {
        return mContent.bottom - (y - yMin()) / (yMax() - yMin()) * mContent.height();
    }

    /** Step between labels: the range in LABEL_COUNT parts, a whole number of granularity steps when that is on. */
    private static float step(AxisBase axis, float range) {
        float step = range / LABEL_COUNT;
        if (axis.getGranularityEnabled() && axis.getGranularity() > 0f) {
            float g = axis.getGranularity();
            step = Math.max(g, (float) Math.ceil(step / g) * g);
        }
        return step > 0f ? step : 1f;
    }

    private void layoutContent() {
        float pad = dp(6f);
        float textH = mTextPaint.getTextSize();
        float left = getPaddingLeft() + pad;
        float right = getWidth() - getPaddingRight() - pad - dp(mExtraRightOffset);
        float top = getPaddingTop() + pad + textH / 2f;
        float bottom = getHeight() - getPaddingBottom() - pad - textH / 2f;
        if (mAxisLeft.isEnabled()) {
            left += mTextPaint.measureText(mAxisLeft.getFormattedLabel(yMax())) + pad;
        }
        if (mAxisRight.isEnabled()) {
            right -= mTextPaint.measureText(mAxisRight.getFormattedLabel(yMax())) + pad;
        }
        if (mXAxis.isEnabled()) {
            float labelH = textH;
            if (mXAxis.getLabelRotationAngle() != 0f && mData != null) {
                double rad = Math.toRadians(mXAxis.getLabelRotationAngle());
                float w = 0f;
                for (float x = xStart(); x <= xMax(); x += step(mXAxis, xMax() - xMin())) {
                    w = Math.max(w, mTextPaint.measureText(mXAxis.getFormattedLabel(x)));
                }
                labelH = (float) (Math.abs(w * Math.sin(rad)) + Math.abs(textH * Math.cos(rad)));
            }
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= labelH + pad;
            } else {
                top += labelH + pad;
            }
        }
        mContent.set(left, top, Math.max(left + 1f, right), Math.max(top + 1f, bottom));
    }

    private float xStart() {
        float step = step(mXAxis, xMax() - xMin());
        return (float) Math.ceil(xMin() / step) * step;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, while MPAndroidChart writes its no-data text in
        // the middle of the view.
        if (mData == null || mBounds == null) {
            return;
        }
        layoutContent();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);
        // No legend is drawn in this stub, unlike MPAndroidChart, which shows one by default.
        for (ILineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
        drawHighlight(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float step = step(axis, yMax() - yMin());
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        for (float y = (float) Math.ceil(yMin() / step) * step; y <= yMax(); y += step) {
            float yy = py(y);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(mContent.left, yy, mContent.right, yy, mPaint);
            }
            float tx = left ? mContent.left - dp(4f) : mContent.right + dp(4f);
            canvas.drawText(axis.getFormattedLabel(y), tx, yy + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            float x = left ? mContent.left : mContent.right;
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float edge = bottom ? mContent.bottom : mContent.top;
        float step = step(mXAxis, xMax() - xMin());
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(mXAxis.getLabelRotationAngle() == 0f ? Paint.Align.CENTER : Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        Rect textBounds = new Rect();
        for (float x = xStart(); x <= xMax(); x += step) {
            float xx = px(x);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(xx, mContent.top, xx, mContent.bottom, mPaint);
            }
            String label = mXAxis.getFormattedLabel(x);
            mTextPaint.getTextBounds(label, 0, label.length(), textBounds);
            float ty = bottom ? edge + dp(4f) + textBounds.height() : edge - dp(4f);
            int saveId = canvas.save();
            canvas.rotate(mXAxis.getLabelRotationAngle(), xx, ty);
            canvas.drawText(label, xx, ty, mTextPaint);
            canvas.restoreToCount(saveId);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(mContent.left, edge, mContent.right, edge, mPaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        if (set.getEntryCount() == 0) {
            return;
        }
        mPath.reset();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                mPath.moveTo(px(e.getX()), py(e.getY()));
            } else {
                mPath.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(mPath, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()), mPaint);
            }
            if (set.isDrawValuesEnabled()) {
                // Point values use the left axis's formatter here, whereas MPAndroidChart formats
                // them with the data set's own value formatter.
                canvas.drawText(mAxisLeft.getFormattedLabel(e.getY()), px(e.getX()), py(e.getY()) - dp(6f), mTextPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        Entry e = highlightedEntry();
        if (e == null) {
            return;
        }
        float x = px(e.getX());
        float y = py(e.getY());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(Color.rgb(255, 187, 115));
        // Only a vertical line marks the selection here. MPAndroidChart by default also draws a
        // horizontal line through the point, in the data set's highlight color.
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        if (mMarker != null) {
            mMarker.draw(canvas, x, y);
        }
    }

    private Entry highlightedEntry() {
        if (mHighlight == null || mData == null || mHighlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == mHighlight.getX() && e.getY() == mHighlight.getY()) {
                return e;
            }
        }
        return null;
    }

    // ---- touch: a tap (or a drag, when both are on) selects the nearest point ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || mBounds == null || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > mTouchSlop) {
                    mMoved = true;
                }
                if (mMoved && mDragEnabled && mHighlightPerDragEnabled) {
                    selectNearest(event.getX(), event.getY(), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    selectNearest(event.getX(), event.getY(), true);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectNearest(float touchX, float touchY, boolean tapToggles) {
        layoutContent();
        Entry best = null;
        int bestSet = -1;
        double bestDist = Double.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                // The nearest point is found by straight pixel distance in both directions.
                // MPAndroidChart instead first picks the closest x value and ignores touches
                // beyond its maximum highlight distance.
                double d = Math.hypot(px(e.getX()) - touchX, py(e.getY()) - touchY);
                if (d < bestDist) {
                    bestDist = d;
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best == null) {
            return;
        }
        if (tapToggles && best == highlightedEntry()) {
            mHighlight = null;
            invalidate();
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
            return;
        }
        if (best == highlightedEntry()) {
            return;
        }
        mHighlight = new Highlight(best.getX(), best.getY(), bestSet);
        if (mMarker != null) {
            mMarker.refreshContent(best, mHighlight);
        }
        invalidate();
        if (mSelectionListener != null) {
            mSelectionListener.onValueSelected(best, mHighlight);
        }
    }
}
