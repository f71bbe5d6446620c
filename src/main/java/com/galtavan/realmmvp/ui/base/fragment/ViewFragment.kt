/*
 * Contract for a fragment whose view creation, setup and teardown go through these control hooks.
 * It also takes a Bundle in reload and exposes its BaseActivity.
 */
package com.galtavan.realmmvp.ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galtavan.realmmvp.ui.base.BaseViewUI
import com.galtavan.realmmvp.ui.base.activity.BaseActivity

interface ViewFragment: BaseViewUI {
    fun onCreateViewControl(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View
    fun onViewCreatedControl(view: View?, savedInstanceState: Bundle?)
    fun onDestroyViewControl()
    fun reload(bundle: Bundle)
    val baseActivity: BaseActivity
}
