/*
 * Customer detail pager page that shows the customer's note: setCustomerId writes customer.note
 * into tv_customer_note, and a null customer leaves that view untouched. Its BaseFragment setup
 * hooks are empty.
 */
package vn.galrinex.android.ui.main.home.customer.detail.content

import android.widget.TextView

import com.galtavan.realmmvp.ui.base.fragment.BaseFragment

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.customer.Customer
import vn.galrinex.android.ui.main.home.customer.detail.ICustomerFragmentPager

class ContentCustomerFragment : BaseFragment(), ICustomerFragmentPager {

    override fun setCustomerId(idCustomer: Int, customer: Customer?) {
        customer?.let {
            // requireView throws IllegalStateException when the fragment has no view, so
            // setCustomerId must arrive while the view exists.
            val tvAddress = requireView().findViewById<TextView>(R.id.tv_customer_note)
            tvAddress.text = customer.note
        }
    }

    override fun getLayoutMain(): Int = R.layout.fragment_content_customer

    override fun findViewByIds() {

    }

    override fun setEvents() {

    }

    override fun initComponents() {

    }

    override fun initPagerData() {

    }
}
