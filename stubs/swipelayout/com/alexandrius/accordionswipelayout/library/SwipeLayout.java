// Stand-in for com.alexandrius.accordionswipelayout.library.SwipeLayout (not served by any registry here): a row whose content slides sideways to show the side buttons its attributes give; a tapped button is reported to the listener.
package com.alexandrius.accordionswipelayout.library;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import vn.galrinex.android.R;

public class SwipeLayout extends FrameLayout {

    public interface OnSwipeItemClickListener {
        void onSwipeItemClick(boolean left, int index, View view);
    }

    private LinearLayout mLeftLayout;
    private LinearLayout mRightLayout;
    private View[] mLeftViews;
    private View[] mRightViews;
    private int mLeftWidth;
    private int mRightWidth;
    private OnSwipeItemClickListener mListener;
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mStartOffset;
    private boolean mDragging;

    public SwipeLayout(Context context) {
        super(context);
        init(null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AccordionSwipeLayout);
        int itemWidth = a.getDimensionPixelSize(R.styleable.AccordionSwipeLayout_itemWidth,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics()));
        int textColor = a.getColor(R.styleable.AccordionSwipeLayout_swipeTextColor, Color.WHITE);
        mLeftViews = buildItems(true, a.getResourceId(R.styleable.AccordionSwipeLayout_leftItemIcons, 0),
                a.getResourceId(R.styleable.AccordionSwipeLayout_leftItemColors, 0),
                a.getResourceId(R.styleable.AccordionSwipeLayout_leftStrings, 0), itemWidth, textColor);
        mRightViews = buildItems(false, a.getResourceId(R.styleable.AccordionSwipeLayout_rightItemIcons, 0),
                a.getResourceId(R.styleable.AccordionSwipeLayout_rightItemColors, 0),
                a.getResourceId(R.styleable.AccordionSwipeLayout_rightStrings, 0), itemWidth, textColor);
        a.recycle();
        // The button rows go in first, so the row's own content (its child in the layout) is drawn over them.
        if (mLeftViews != null) {
            mLeftLayout = addButtonRow(mLeftViews, Gravity.START);
            mLeftWidth = itemWidth * mLeftViews.length;
        }
        if (mRightViews != null) {
            mRightLayout = addButtonRow(mRightViews, Gravity.END);
            mRightWidth = itemWidth * mRightViews.length;
        }
    }

    /** One button per entry of the icon, colour and text arrays (the longest one sets the count); null when there is none. */
    private View[] buildItems(final boolean left, int iconsId, int colorsId, int stringsId, int itemWidth, int textColor) {
        Resources res = getResources();
        TypedArray icons = iconsId != 0 ? res.obtainTypedArray(iconsId) : null;
        TypedArray colors = colorsId != 0 ? res.obtainTypedArray(colorsId) : null;
        TypedArray strings = stringsId != 0 ? res.obtainTypedArray(stringsId) : null;
        int count = Math.max(icons != null ? icons.length() : 0,
                Math.max(colors != null ? colors.length() : 0, strings != null ? strings.length() : 0));
        View[] views = null;
        if (count > 0) {
            views = new View[count];
            for (int i = 0; i < count; i++) {
                final int index = i;
                TextView item = new TextView(getContext());
                item.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LayoutParams.MATCH_PARENT));
                item.setGravity(Gravity.CENTER);
                item.setTextColor(textColor);
                item.setBackgroundColor(colors != null && i < colors.length() ? colors.getColor(i, Color.GRAY) : Color.GRAY);
                if (strings != null && i < strings.length()) {
                    item.setText(strings.getString(i));
                }
                if (icons != null && i < icons.length()) {
                    Drawable icon = icons.getDrawable(i);
                    item.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
                }
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setOffset(0f);
                        if (mListener != null) {
                            mListener.onSwipeItemClick(left, index, v);
                        }
                    }
                });
                views[i] = item;
            }
        }
        if (icons != null) {
            icons.recycle();
        }
        if (colors != null) {
            colors.recycle();
        }
        if (strings != null) {
            strings.recycle();
        }
        return views;
    }

    private LinearLayout addButtonRow(View[] views, int gravity) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (View v : views) {
            row.addView(v);
        }
        row.setVisibility(INVISIBLE);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return row;
    }

    public void setOnSwipeItemClickListener(OnSwipeItemClickListener listener) {
        mListener = listener;
    }

    /** The right side's buttons, in order, or null when the layout gives none. */
    public View[] getRightViews() {
        return mRightViews;
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != mLeftLayout && child != mRightLayout) {
                return child;
            }
        }
        return null;
    }

    private float offset() {
        View content = content();
        return content == null ? 0f : content.getTranslationX();
    }

    /** Slides the content by x (positive: left buttons shown), within the buttons' widths. */
    private void setOffset(float x) {
        View content = content();
        if (content == null) {
            return;
        }
        x = Math.max(-mRightWidth, Math.min(mLeftWidth, x));
        content.setTranslationX(x);
        if (mLeftLayout != null) {
            mLeftLayout.setVisibility(x > 0 ? VISIBLE : INVISIBLE);
        }
        if (mRightLayout != null) {
            mRightLayout.setVisibility(x < 0 ? VISIBLE : INVISIBLE);
        }
    }

    /** After a drag: open fully to the side shown more than half, else close. */
    private void settle() {
        float x = offset();
        if (x < 0 && -x > mRightWidth / 2f) {
            setOffset(-mRightWidth);
        } else if (x > 0 && x > mLeftWidth / 2f) {
            setOffset(mLeftWidth);
        } else {
            setOffset(0f);
        }
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (!mDragging && (mLeftViews != null || mRightViews != null)
                && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mDragging = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    private void down(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mStartOffset = offset();
        mDragging = false;
    }

    private boolean onContent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return false;
        }
        float x = ev.getX() - content.getTranslationX();
        return x >= content.getLeft() && x < content.getRight();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                // While open, a touch on the content closes the row instead of reaching the content.
                return offset() != 0f && onContent(ev);
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                if (offset() == 0f) {
                    super.onTouchEvent(ev);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && startDrag(ev)) {
                    cancelClick(ev);
                }
                if (mDragging) {
                    setOffset(mStartOffset + ev.getX() - mDownX);
                    return true;
                }
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    settle();
                } else if (offset() != 0f) {
                    cancelClick(ev);
                    setOffset(0f);
                } else {
                    super.onTouchEvent(ev);
                }
                return true;
            default:
                if (mDragging) {
                    mDragging = false;
                    settle();
                }
                super.onTouchEvent(ev);
                return true;
        }
    }

    private void cancelClick(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
