/*
 * Handles the second login step by passing the view's requests to the account interaction layer
 * and sending results back to the view. Simple getters and the city import delegate straight
 * through. The network calls hand their streams to the base class's subscribe helpers along with
 * two callbacks: one forwards the result to the view, the other hides progress and shows any error
 * text. Only loginGetInfoSalon calls showProgress itself. Push registration uses the stored
 * Firebase token if there is one, and otherwise asks Firebase for a token first.
 */
package vn.galrinex.android.ui.start.loginstep2

import android.content.res.Resources

import com.google.firebase.messaging.FirebaseMessaging

import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM
import vn.galrinex.android.remote.model.login.DiviceID
import vn.galrinex.android.remote.model.login.GetSubDomainData

class LoginStepTwoPresenter(view: LoginStepTwoContract.View, mAccountInteraction: IAccountInteraction) : BasePresenterM<LoginStepTwoContract.View>(view, mAccountInteraction), LoginStepTwoContract.Presenter {
    override fun getSubdomainData(): GetSubDomainData {
        return mAccountInteraction.getSubDomainData()
    }

    override fun importCityDataFromJson(resources: Resources) {
        mAccountInteraction.importCityDataFromJson(resources)
    }

    override fun loginGetInfoSalon(email: String, password: String, subDomain: String) {
        view.showProgress()
        // Progress is only hidden here on error; on success the salon info goes to
        // finishGetInfoSalon and the view decides what happens next.
        subscribeResuleDispose(mAccountInteraction.loginGetInforSalon(email, password, subDomain)
                , { salonInfo ->
            run {
                view.finishGetInfoSalon(salonInfo)
            }
        }, { error ->
            run {
                view.hideProgress()
                // If an error has a null message, progress is still hidden but no text is shown.
                error.message?.let { view.showMessage(it) }
            }
        })
    }

    override fun getLocationListAndProductService() {
        // The pair from the interaction is passed to the view unchanged, so the view gets both
        // lists in one callback.
        subscribeHasDisposePair(mAccountInteraction.getLocationListProductServiceEmployeeCountryTableCard()
                , { pair ->
            run {
                view.finishGetLocationListAndProductService(pair)
            }
        }, { error ->
            run {
                view.hideProgress()
                error.message?.let { view.showMessage(it) }
            }
        })
    }

    override fun getListReferralListCustomerPriceTable() {
        // The grouped result is forwarded as is, and errors get the same hide-and-show handling as
        // the other calls.
        subscribeHasDisposeFive(mAccountInteraction.getListReferralListCustomerPriceTable()
                , { six ->
            run {
                view.finishGetListReferralListCustomerPriceTable(six)
            }
        }, { error ->
            run {
                view.hideProgress()
                error.message?.let { view.showMessage(it) }
            }
        })
    }

    override fun registerPush(uuid: String) {
        val deviceID: DiviceID = mAccountInteraction.getDeviceID()
        // A non-empty stored token goes straight to registerPush with the given uuid, without
        // contacting Firebase.
        if (deviceID.firebaseToken.isNotEmpty()) {
            subscribeHasDispose(mAccountInteraction.registerPush(
                    deviceID.firebaseToken,
                    uuid)
                    , {
                view.registerPushSuccess()
            }, { error ->
                view.hideProgress()
                error.message?.let { view.showMessage(it) }
                // The fail callback runs after the message, so the view hears of the failure even
                // when there is no error text.
                view.registerPushFail()
            })
        } else {
            // No stored token yet: fetch one from Firebase before registering
            val firebaseMessaging = FirebaseMessaging.getInstance()
            firebaseMessaging.token.addOnCompleteListener { task ->
                run {
                    // If the token fetch fails, nothing is registered and the view gets the fail
                    // callback, as when registration fails.
                    if (!task.isSuccessful) {
                        view.hideProgress()
                        task.exception?.message?.let { view.showMessage(it) }
                        view.registerPushFail()
                        return@addOnCompleteListener
                    }
                    // The result is read only after the success check, because reading the result
                    // of a failed Task throws instead of returning a token.
                    val firebaseToken = task.result
                    subscribeHasDispose(mAccountInteraction.registerPush(
                            firebaseToken,
                            uuid)
                            , {
                        view.registerPushSuccess()
                    }, { error ->
                        view.hideProgress()
                        error.message?.let { view.showMessage(it) }
                        view.registerPushFail()
                    })
                }
            }
        }
    }
}
