/*
 * Declares both sides of the second login step. The presenter receives the credentials and
 * subdomain, makes the requests, and reports each outcome back through the matching View callback.
 * For example, loginGetInfoSalon is answered by finishGetInfoSalon, and registerPush is answered
 * by registerPushSuccess or registerPushFail. The two list-loading calls each have their own
 * finish callback.
 */
package vn.galrinex.android.ui.start.loginstep2

import android.content.res.Resources
import com.galtavan.realmmvp.remote.interact.source.IBasePresenter
import com.galtavan.realmmvp.ui.base.BaseViewUI
import kotlin.Pair
import vn.galrinex.android.remote.model.customer.GetListCustomerResponse
import vn.galrinex.android.remote.model.customer.GetTagListResponse
import vn.galrinex.android.remote.model.location.GetLocationListResponse
import vn.galrinex.android.remote.model.login.GetInforSalonResponse
import vn.galrinex.android.remote.model.login.GetSubDomainData
import vn.galrinex.android.remote.model.operator.GetAllOperators
import vn.galrinex.android.remote.model.pay.BankResponse
import vn.galrinex.android.remote.model.productandservice.GetProductsAndServices
import vn.galrinex.android.remote.model.table.GetTableListResponse
import vn.galrinex.android.ui.utils.mutilobj.Five

// @formatter:off
interface LoginStepTwoContract {
    interface View : BaseViewUI{
        fun finishGetInfoSalon(response: GetInforSalonResponse)

        fun registerPushSuccess()
        fun registerPushFail()
        /**
         * Receives five separate results bundled into one Five value, so the view is notified once
         * with all of them rather than once per result.
         */
        fun finishGetListReferralListCustomerPriceTable(response: Five<GetListCustomerResponse,
                GetTagListResponse,
                GetTableListResponse,
                GetLocationListResponse,
                BankResponse>)
        /**
         * Delivers products-and-services together with the operator list as one Pair, which is
         * kotlin.Pair as imported above.
         */
        fun finishGetLocationListAndProductService(response: Pair<GetProductsAndServices, GetAllOperators>)
    }
    interface Presenter : IBasePresenter {
        fun importCityDataFromJson(resources: Resources)
        fun loginGetInfoSalon(email: String,
                              password: String,
                              subDomain: String)

        fun registerPush(uuid: String)
        fun getListReferralListCustomerPriceTable()
        fun getLocationListAndProductService()
        /**
         * Nullable. When it returns null, the fragment shows no salon name, logo or expiry notice,
         * and does not prefill the remembered email.
         */
        fun getSubdomainData(): GetSubDomainData?
    }
}
