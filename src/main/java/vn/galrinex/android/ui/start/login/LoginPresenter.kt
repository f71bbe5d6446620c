/*
 * Connects the login view to the account interaction object, forwarding each request and routing
 * results back to the view. Most calls are handed to a BasePresenterM subscribe helper with two
 * callbacks. The success callback passes the result to a view finish method, or reports success.
 * The error callback hides progress and shows the error's message when it has one. Push
 * registration uses the stored Firebase token when it is non-empty, and otherwise fetches a token
 * from Firebase Messaging first.
 */
package vn.galrinex.android.ui.start.login

import android.content.res.Resources
import com.google.firebase.messaging.FirebaseMessaging
import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.main.BasePresenterM

/**
 * The constructor parameters are not properties, so the view and mAccountInteraction used below
 * are the members inherited from BasePresenterM.
 */
class LoginPresenter constructor(
    view: LoginContract.View,
    mAccountInteraction: IAccountInteraction,
) : BasePresenterM<LoginContract.View>(view, mAccountInteraction),
    LoginContract.Presenter {
    /**
     * Plain synchronous pass-through, with no subscription and no view callback.
     */
    override fun importCityDataFromJson(resources: Resources) {
        mAccountInteraction.importCityDataFromJson(resources)
    }

    override fun loginGetMerchantInfoBySubDomain(subDomain: String) {
        subscribeHasDispose(mAccountInteraction.loginGetMerchantInfoBySubDomain(subDomain),
            {
                view.hideProgress()
                view.finishGetMerchantInfoBySubDomain(it)
            },
            {
                view.hideProgress()
                view.errorGetMerchantInfoBySubDomain(it)
            })
    }

    override fun loginGetInfoSalon(email: String, password: String, subDomain: String) {
        // Only the error path below hides this progress indicator; on success it stays visible
        // after finishGetInfoSalon.
        view.showProgress()
        subscribeResuleDispose(mAccountInteraction.loginGetInforSalon(email, password, subDomain),
            {
                view.finishGetInfoSalon(it)
            },
            {
                view.hideProgress()
                // When the error has no message, the user sees nothing beyond progress being
                // hidden.
                if (it.message != null) view.showMessage(it.message!!)
            })
    }

    override fun getLocationListAndProductService() {
        // Whatever value the interaction emits is handed to the view unchanged.
        subscribeHasDisposePair(
            mAccountInteraction.getLocationListProductServiceEmployeeCountryTableCard(),
            {
                view.finishGetLocationListAndProductService(it)
            }, {
                view.hideProgress()
                if (it.message != null) view.showMessage(it.message!!)
            })
    }

    override fun getListReferralListCustomerPriceTable() {
        subscribeHasDisposeFive(
            mAccountInteraction.getListReferralListCustomerPriceTable(),
            {
                view.finishGetListReferralListCustomerPriceTable(it)
            }, {
                view.hideProgress()
                if (it.message != null) view.showMessage(it.message!!)
            })
    }

    override fun registerPush(uuid: String) {
        // The cached device ID decides the path: a non-empty firebaseToken is registered at once,
        // while an empty one triggers a fresh token request.
        val deviceID = mAccountInteraction.getDeviceID()
        if (deviceID.firebaseToken.isNotEmpty()) {
            subscribeHasDispose(mAccountInteraction.registerPush(deviceID.firebaseToken, uuid),
                {
                    view.registerPushSuccess()
                }, {
                    view.hideProgress()
                    if (it.message != null) view.showMessage(it.message!!)
                }
            )
        } else {
            // The request is asynchronous, so on this path registerPush returns before
            // registration starts.
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // When the token request fails, nothing is registered; progress is hidden
                        // and the error message, if any, is shown.
                        view.hideProgress()
                        task.exception?.message?.let { view.showMessage(it) }
                        return@addOnCompleteListener
                    }

                    // Get new FCM registration token
                    val token = task.result

                    // Same registration and callbacks as the cached-token branch, using the
                    // fetched token; this code does not store the token back.
                    subscribeHasDispose(mAccountInteraction.registerPush(token, uuid),
                        {
                            view.registerPushSuccess()
                        }, {
                            view.hideProgress()
                            if (it.message != null) view.showMessage(it.message!!)
                        }
                    )
                }
        }
    }
}
