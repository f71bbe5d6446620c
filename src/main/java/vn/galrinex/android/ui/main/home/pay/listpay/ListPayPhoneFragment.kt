/*
 * Shows the fragment_list_pay layout; its view lookup, setup and event hooks are all empty.
 */
package vn.galrinex.android.ui.main.home.pay.listpay

import com.galtavan.realmmvp.ui.base.fragment.BaseFragment

import vn.galrinex.android.R

class ListPayPhoneFragment : BaseFragment() {
    override fun findViewByIds() {
    }

    override fun getLayoutMain(): Int {
        return R.layout.fragment_list_pay
    }

    override fun initComponents() {
    }

    override fun setEvents() {
    }
}
