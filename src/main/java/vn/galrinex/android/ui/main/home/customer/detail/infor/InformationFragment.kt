/*
 * Fills the customer information tab with the fields of a Customer when the pager calls
 * setCustomerId. The lifecycle hooks are empty, so all view lookups happen inside setCustomerId
 * through requireView, which needs the fragment's view to exist before the call. Fields are copied
 * straight into text views, except the birthday, which is built from three optional parts, the
 * last-visited date, which is reformatted by DateUtils, and the tags, which are joined into one
 * string.
 */
package vn.galrinex.android.ui.main.home.customer.detail.infor

import com.galtavan.realmmvp.ui.base.fragment.BaseFragment
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.customer.Customer
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.main.home.customer.detail.ICustomerFragmentPager
import vn.galrinex.android.ui.utils.DateUtils

class InformationFragment: BaseFragment(), ICustomerFragmentPager {

    override fun getLayoutMain(): Int {
        return R.layout.fragment_information_customer
    }

    override fun findViewByIds() {
    }

    override fun setEvents() {
    }

    override fun initComponents() {
    }

    override fun setCustomerId(idCustomer: Int, customer: Customer?) {
        // A null customer leaves every view as the layout defines it.
        if (customer != null) {
            val tvEmail: TextViewNormal = requireView().findViewById(R.id.tv_email_customer)
            tvEmail.text = customer.email
            val tvFacebookId: TextViewNormal = requireView().findViewById(R.id.tv_facebook_customer)
            tvFacebookId.text = customer.facebookId

            // Each placeholder is swapped for its part or "_" when that part is null or empty, so
            // date "5", no month and year "1990" give "5/_/1990".
            var birthday = "@dobDate/@dobMonth/@dobYear"
            birthday = if (customer.dobDate.isNullOrEmpty()) {
                birthday.replace("@dobDate", "_", false)
            } else {
                birthday.replace("@dobDate", customer.dobDate!!, false)
            }
            birthday = if (customer.dobMonth.isNullOrEmpty()) {
                birthday.replace("@dobMonth", "_", false)
            } else {
                birthday.replace("@dobMonth", customer.dobMonth!!, false)
            }
            birthday = if (customer.dobYear.isNullOrEmpty()) {
                birthday.replace("@dobYear", "_", false)
            } else {
                birthday.replace("@dobYear", customer.dobYear!!, false)
            }
            val tvBirthday: TextViewNormal = requireView().findViewById(R.id.tv_birthday_customer)
            tvBirthday.text = birthday
            val tvJob: TextViewNormal = requireView().findViewById(R.id.tv_job_customer)
            tvJob.text = customer.job

            val tvCode: TextViewNormal = requireView().findViewById(R.id.tv_customer_code)
            tvCode.text = customer.code
            val tvCardCode: TextViewNormal = requireView().findViewById(R.id.tv_card_code)
            tvCardCode.text = customer.cardCode

            val tvZalo: TextViewNormal = requireView().findViewById(R.id.tv_zalo)
            tvZalo.text = customer.zalo

            val tvNote: TextViewNormal = requireView().findViewById(R.id.tv_note)
            tvNote.text = customer.note

            val tvAddress: TextViewNormal = requireView().findViewById(R.id.tv_address)
            tvAddress.text = customer.address

            val tvCity: TextViewNormal = requireView().findViewById(R.id.tv_city)
            tvCity.text = customer.cityName

            val tvDistrict: TextViewNormal = requireView().findViewById(R.id.tv_district)
            tvDistrict.text = customer.districtName

            val tvLastVisited: TextViewNormal = requireView().findViewById(R.id.tv_last_visited)
            // The raw lastVisited value is reformatted with DateUtils using its PATERNDATE pattern
            // before display.
            tvLastVisited.text =
                DateUtils.converFormatDate(customer.lastVisited, DateUtils.PATERNDATE)

            val tvVisitedLocation: TextViewNormal =
                requireView().findViewById(R.id.tv_visited_locations)
            tvVisitedLocation.text = customer.locationNames

            // With no tags the tag view is not touched, so it keeps its layout text.
            if (customer.tags != null && customer.tags!!.isNotEmpty()) {
                var tagList = ""

                for (item in customer.tags!!) {
                    // Every tag name is followed by ", ", so tags A and B display as "A, B, " with
                    // a trailing separator.
                    tagList += item.tagName + ", "
                }

                val tvTags: TextViewNormal = requireView().findViewById(R.id.tv_customer_tag)
                tvTags.text = tagList
            }
        }
    }

    override fun initPagerData() {
    }
}
