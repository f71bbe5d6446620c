/*
 * Shows the item_layout_empty layout as a fragment, with no views to look up, no setup and no
 * listeners.
 */
package vn.galrinex.android.ui.main.home.emptyerror

import com.galtavan.realmmvp.ui.base.fragment.BaseFragment
import vn.galrinex.android.R

class EmptyFragment : BaseFragment() {

    override fun getLayoutMain(): Int = R.layout.item_layout_empty

    override fun findViewByIds() {
    }

    override fun initComponents() {
    }

    override fun setEvents() {
    }

}
