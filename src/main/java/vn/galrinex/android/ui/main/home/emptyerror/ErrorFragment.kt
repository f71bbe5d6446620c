/*
 * Shows the item_layout_error layout as a fragment, with no views to look up, no setup and no
 * listeners.
 */
package vn.galrinex.android.ui.main.home.emptyerror

import com.galtavan.realmmvp.ui.base.fragment.BaseFragment
import vn.galrinex.android.R

class ErrorFragment : BaseFragment() {

    override fun getLayoutMain(): Int = R.layout.item_layout_error

    override fun findViewByIds() {
    }

    override fun initComponents() {
    }

    override fun setEvents() {
    }

}
