package com.galtavan.realmmvp.ui.base.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.galtavan.realmmvp.ui.base.BaseViewUI;
import com.galtavan.realmmvp.ui.customview.progress.LayoutProgressCustom;
import com.galtavan.realmmvp.ui.fancytoast.FancyToast;

/**
 * Activity base: onCreate runs beforLoadUI, then (unless the activity is already finishing) sets
 * the content from getLayoutMain and runs findViewByIds, initComponents and setEvents. It also
 * hosts the progress overlay, the toasts and, on destroy, the clearing of the viewRoot tree.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseViewUI {
    private View viewRoot;
    private View mProgress;
    private boolean mIsDestroyView = true;
    /**
     * When set, onDestroy releases the drawables and children of viewRoot.
     */
    protected boolean mIsClearMemoryActivity = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforLoadUI();
        // A subclass may hand over to another activity and finish in beforLoadUI.
        if (isFinishing()) {
            return;
        }
        mIsDestroyView = false;
        setContentView(getLayoutMain());
        findViewByIds();
        initComponents();
        setEvents();
    }

    /**
     * Runs before the content view is set (window flags, orientation, intent checks).
     */
    protected void beforLoadUI() {
    }

    public View getViewRoot() {
        return viewRoot;
    }

    public void setViewRoot(View viewRoot) {
        this.viewRoot = viewRoot;
    }

    public void setMIsClearMemoryActivity(boolean isClearMemoryActivity) {
        mIsClearMemoryActivity = isClearMemoryActivity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeControl();
    }

    @Override
    protected void onPause() {
        onPauseControl();
        super.onPause();
    }

    @Override
    public void onResumeControl() {
    }

    @Override
    public void onPauseControl() {
    }

    @Override
    protected void onDestroy() {
        mIsDestroyView = true;
        super.onDestroy();
        if (mIsClearMemoryActivity && viewRoot != null) {
            unbindDrawables(viewRoot);
            viewRoot = null;
        }
    }

    private void unbindDrawables(View view) {
        Drawable background = view.getBackground();
        if (background != null) {
            background.setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
            group.removeAllViews();
        }
    }

    @Override
    public boolean hideKeyBoard() {
        View viewFocus = getCurrentFocus();
        if (viewFocus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(viewFocus.getWindowToken(), 0);
        }
        return false;
    }

    @Override
    public void onBackRoot() {
        onBackPressed();
    }

    /**
     * Back to the previous fragment of the activity's back stack.
     */
    public void onBackParent() {
        getSupportFragmentManager().popBackStack();
    }

    /**
     * A full-screen overlay over the content that also swallows touches while shown.
     */
    @Override
    public void showProgress() {
        if (mIsDestroyView) return;
        if (mProgress == null) {
            mProgress = new LayoutProgressCustom(this);
            mProgress.setClickable(true);
            ViewGroup content = findViewById(android.R.id.content);
            content.addView(mProgress, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mProgress.bringToFront();
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if (mIsDestroyView) return;
        if (mProgress != null) {
            mProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isDestroyView() {
        return mIsDestroyView;
    }

    @Override
    public void showMessage(String message) {
        if (mIsDestroyView) return;
        FancyToast.makeText(this, message, FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
    }

    @Override
    public void showMessage(int messageId) {
        showMessage(getString(messageId));
    }

    @Override
    public void showSuccessMessage(String message) {
        if (mIsDestroyView) return;
        FancyToast.makeText(this, message, FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show();
    }

    @Override
    public void showSuccessMessage(int messageId) {
        showSuccessMessage(getString(messageId));
    }
}
