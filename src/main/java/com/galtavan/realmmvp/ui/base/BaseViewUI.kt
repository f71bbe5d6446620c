package com.galtavan.realmmvp.ui.base

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

/**
 * Common view contract of every screen (activity, fragment, dialog): the layout, three set-up hooks
 * run in order findViewByIds, initComponents, setEvents, and the feedback presenters call.
 */
interface BaseViewUI {
    @LayoutRes
    fun getLayoutMain(): Int

    fun findViewByIds()

    fun initComponents()

    fun setEvents()

    fun onPauseControl()

    fun onResumeControl()

    /**
     * True when a soft keyboard was open and has been asked to hide.
     */
    fun hideKeyBoard(): Boolean

    fun onBackRoot()

    fun showProgress()

    fun hideProgress()

    /**
     * True once the view is gone; late results must not touch it then.
     */
    fun isDestroyView(): Boolean

    fun showMessage(message: String)

    fun showMessage(@StringRes messageId: Int)

    fun showSuccessMessage(message: String)

    fun showSuccessMessage(@StringRes messageId: Int)
}
