/*
 * MVP contract for the login flow: View lists the callbacks that deliver results, and Presenter
 * lists the requests the login screen can start. Combined requests return their results bundled
 * together, either as a Five of customer, tag, table, location and bank responses, or as a Pair of
 * products and services with operators. In this interface, only the merchant lookup by subdomain
 * has its own error callback.
 */
package vn.galrinex.android.ui.start.login

import android.content.res.Resources

import com.galtavan.realmmvp.remote.interact.source.IBasePresenter
import com.galtavan.realmmvp.ui.base.BaseViewUI

import kotlin.Pair

import vn.galrinex.android.remote.model.customer.GetListCustomerResponse
import vn.galrinex.android.remote.model.customer.GetTagListResponse
import vn.galrinex.android.remote.model.location.GetLocationListResponse
import vn.galrinex.android.remote.model.login.GetInforSalonResponse
import vn.galrinex.android.remote.model.login.GetSubDomainResponse
import vn.galrinex.android.remote.model.operator.GetAllOperators
import vn.galrinex.android.remote.model.pay.BankResponse
import vn.galrinex.android.remote.model.productandservice.GetProductsAndServices
import vn.galrinex.android.remote.model.table.GetTableListResponse
import vn.galrinex.android.ui.utils.mutilobj.Five

interface LoginContract {
    interface View : BaseViewUI {
        fun finishGetInfoSalon(infor: GetInforSalonResponse)
        fun finishGetMerchantInfoBySubDomain(response: GetSubDomainResponse)
        fun errorGetMerchantInfoBySubDomain(error: Throwable)
        /**
         * All five responses arrive in a single call, so the view gets them together rather than
         * one at a time.
         */
        fun finishGetListReferralListCustomerPriceTable(response: Five<GetListCustomerResponse, GetTagListResponse, GetTableListResponse, GetLocationListResponse, BankResponse>)
        /**
         * The Pair holds the products and services response first and the operators response
         * second.
         */
        fun finishGetLocationListAndProductService(response: Pair<GetProductsAndServices, GetAllOperators>)
        fun registerPushSuccess()
    }

    interface Presenter : IBasePresenter {
        fun loginGetInfoSalon(email: String, password: String, subDomain: String)
        fun loginGetMerchantInfoBySubDomain(subDomain: String)
        fun getListReferralListCustomerPriceTable()
        fun getLocationListAndProductService()

        fun importCityDataFromJson(resources: Resources)

        fun registerPush(uuid: String)
    }
}
