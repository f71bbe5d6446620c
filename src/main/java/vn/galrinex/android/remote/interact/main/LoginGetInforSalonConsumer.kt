/*
 * Completes a login from a salon-info response with status 1. It builds the main API from the
 * response token and the given subdomain and keeps the response on the interaction. On a new
 * thread it then fills global currency, timezone, user id and time-offset constants and saves the
 * response plus a LastLoginInfo through the store. Any other status does nothing.
 */
package vn.galrinex.android.remote.interact.main

import com.galtavan.realmmvp.MVPApplication

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import vn.galrinex.android.common.ConstantJava
import vn.galrinex.android.common.Constants
import vn.galrinex.android.remote.model.login.GetInforSalonResponse
import vn.galrinex.android.remote.model.login.LastLoginInfo

internal class LoginGetInforSalonConsumer internal constructor(
    private val interaction: AccountInteraction,
    private val subDomain: String
) :
    Consumer<GetInforSalonResponse> {
    @Throws(Exception::class)
    override fun accept(response: GetInforSalonResponse) {
        if (response!!.status == 1) {
            // This runs before the background work, so the API exists when accept returns, while
            // the constants below are only set later.
            interaction.getConnector().createMainApi(response!!.token, subDomain)
            interaction.mCommonData = response

            Observable.just<GetInforSalonResponse>(response)
                    .observeOn(Schedulers.newThread())
                    .subscribe(
                            { getInforSalonResponse ->
                                Constants.CURRENCY = response!!.user!!.salonData!!.generalInfo!!.getCurrency()!!
                                ConstantJava.CURRENCY = response!!.user!!.salonData!!.generalInfo!!.getCurrency()!!
                                Constants.TIME_ZONE = response.user!!.salonData!!.generalInfo!!.getTimezone()!!
                                Constants.USER_ID = response!!.user!!.id.toString()
                                // Converts hours to milliseconds: an offset of 7 gives
                                // 7*60*60*1000 = 25200000.
                                Constants.TIME = (
                                    (MVPApplication.getTimeZone() * 60 * 60 * 1000).toInt()
                                )
                                interaction.getStore().saveAtFreeThread(response)
                                val info = LastLoginInfo()
                                info.subdomain = subDomain
                                info.email = subDomain
                                interaction.getStore().saveAtFreeThread(info)
                            },
                            {
                                // Errors, including a null anywhere in the !! chains above, are
                                // only printed, and the saves that follow the failing line in that
                                // block are skipped.
                                it.printStackTrace()
                            })
        }
    }

}
