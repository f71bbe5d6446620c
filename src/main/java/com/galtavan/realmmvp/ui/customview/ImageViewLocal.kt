/*
 * Image view that holds one RxJava Disposable for the load that feeds it. The work can be
 * cancelled explicitly through destroyDisposable, or when the view leaves the window.
 */
package com.galtavan.realmmvp.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.reactivex.disposables.Disposable

class ImageViewLocal : AppCompatImageView {
    private var mDisposable: Disposable? = null

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    /**
     * Disposes only a subscription that is still active, then drops the reference. setDisposable
     * replaces any earlier Disposable without disposing it.
     */
    fun destroyDisposable() {
        if (
            mDisposable != null) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
                mDisposable = null
            }
        }
    }

    fun setDisposable(disposable: Disposable) {
        mDisposable = disposable
    }

    override fun onDetachedFromWindow() {
        if (
        mDisposable != null) {
            if (!mDisposable!!.isDisposed) {
                mDisposable!!.dispose()
            }
        }
        super.onDetachedFromWindow()
    }
}
