/*
 * Runs network Observables for presenters against the view's lifecycle, and reaches account and
 * Realm storage through one IAccountInteraction, to which the storage methods only forward. Every
 * subscribe helper follows one path. Each emitted response must have status exactly 1, or each
 * member must when the emission is a Pair or a Three to Seven tuple; any other status is turned
 * into an error. Errors then go through shared HTTP 401 and 403 handling before the caller's
 * onError. Seven helpers first check connectivity and keep their Disposable in mDiableAll.
 * subscribeNotDispose and subscribeResuleDispose skip that check and do not use mDiableAll. Every
 * callback returns early once mIsDestroy is set.
 */
package vn.galrinex.android.remote.interact.main

import android.graphics.Bitmap

import com.galtavan.realmmvp.remote.interact.main.BasePresenter
import com.galtavan.realmmvp.ui.base.BaseViewUI

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.realm.RealmObject

import retrofit2.HttpException

import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.interact.interf.IAccountInteraction
import vn.galrinex.android.remote.interact.interf.IBasePresenterM
import vn.galrinex.android.remote.model.MediaInfo
import vn.galrinex.android.remote.model.base.BaseResponseService
import vn.galrinex.android.remote.model.base.ResponseException
import vn.galrinex.android.ui.utils.DialogUltil
import vn.galrinex.android.ui.utils.ViewUtils
import vn.galrinex.android.ui.utils.mutilobj.Five
import vn.galrinex.android.ui.utils.mutilobj.Four
import vn.galrinex.android.ui.utils.mutilobj.Seven
import vn.galrinex.android.ui.utils.mutilobj.Six
import vn.galrinex.android.ui.utils.mutilobj.Three

/**
 * V is the view type passed on to BasePresenter, and mAccountInteraction is the one collaborator
 * this class adds on top of it.
 */
abstract class BasePresenterM<V : BaseViewUI>(view: V,
                                              mAccountInteraction: IAccountInteraction) :
        BasePresenter<V>(view), IBasePresenterM {

    /**
     * Anyone can read it, but only subclasses can set it. Every delegating method and
     * accountInteract read it at call time, so reassigning it redirects all of them.
     */
    var mAccountInteraction: IAccountInteraction = mAccountInteraction
        protected set

    /**
     * The interaction's Disposable is returned unchanged and is not added to mDiableAll, so the
     * caller is responsible for disposing it.
     */
    override fun saveMediaInfoAtFreeThread(bitmap: Bitmap, localFolderMedia: String, linkImage: String): Disposable {
        return mAccountInteraction.saveMediaInfoAtFreeThread(bitmap, localFolderMedia, linkImage)
    }

    override val accountInteract: IAccountInteraction
        get() = mAccountInteraction

    /**
     * Looks up a MediaInfo by one field and value pair on the main thread through the interaction,
     * and returns null when the interaction finds none.
     */
    override fun findImageMediaInfoAtMainThread(fieldName: String, valueCondition: String): MediaInfo? {
        return mAccountInteraction.findItemAtMainThread(MediaInfo::class.java, fieldName, valueCondition)
    }

    override fun <T : RealmObject> deleteRealmObject(realmObject: T): Boolean {
        return mAccountInteraction.deleteRealmObject(realmObject)
    }

    /**
     * Both responses are checked in order, first then second, before onNext runs. For example, if
     * first.status is 1 and second.status is 0, an IllegalStateException carrying second's message
     * reaches onError and onNext is skipped.
     */
    protected fun <T1 : BaseResponseService, T2 : BaseResponseService> subscribeHasDisposePair(observable: Observable<Pair<T1, T2>>,
                                                                    onNext: (Pair<T1, T2>) -> Unit, onError: (Throwable) -> Unit) {

        // When offline, onError runs at once on the caller's thread with a ResponseException of
        // code 0, and the observable is never subscribed, so nothing is added to mDiableAll.
        if (!ViewUtils.checkIfInternetAvailable(ExApplication.context)) {
            onError.invoke(ResponseException("Lỗi kết nối mạng", 0))
            return
        }

        // The Disposable is kept only in mDiableAll, and this helper returns nothing, so callers
        // get no handle to cancel just this request.
        mDiableAll.add(
                observable.subscribe({
                    // An emission that arrives after mIsDestroy is set is dropped before any
                    // status check, so neither onNext nor onError runs for it.
                    if (mIsDestroy) {
                        return@subscribe
                    }
                    // Throwing here does not crash the app. RxJava 2 catches an exception thrown
                    // from the onNext lambda, disposes the subscription and passes the exception
                    // to the error lambda below. A response whose status is not 1 therefore
                    // reaches onError as an IllegalStateException, and no later emission is
                    // delivered. The message comes from the first response whose status is not
                    // 1.
                    if (it.first!!.status != 1) {
                        throw IllegalStateException(it.first!!.message.toString())
                    }
                    // second is checked only after first has passed. If second is null, !! throws
                    // a NullPointerException, which takes the same route to onError.
                    if (it.second!!.status != 1) {
                        throw IllegalStateException(it.second!!.message.toString())
                    }
                    // Runs only when both members have status 1 and the presenter is not
                    // destroyed.
                    onNext.invoke(it)
                }, {
                    // The stack trace is printed even for a destroyed presenter, because the
                    // mIsDestroy check comes after it.
                    it.printStackTrace()
                    if (mIsDestroy) {
                        return@subscribe
                    }
                    // A 401 calls ExApplication.onLogout401() and is swallowed, so onError never
                    // sees it. A 403 is swallowed only when ExApplication.activity is non-null;
                    // otherwise it falls through to onError, like any other code such as 500.
                    if (it is HttpException) {
                        if (it.code() == 401) {
                            ExApplication.onLogout401()
                            return@subscribe
                        } else if (it.code() == 403) {
                            // The dialog is built on ExApplication.currentActivity, with an empty
                            // string and the R.string.permission text.
                            if (ExApplication.activity != null) {
                                DialogUltil.dialogPermission(ExApplication.currentActivity!!, "", ExApplication.currentActivity!!.getString(R.string.permission))
                                return@subscribe
                            }
                        }
                    }
                    // Reached by non-HTTP errors, failed status checks, null members, and HTTP
                    // codes not swallowed above.
                    onError.invoke(it)
                })
        )
    }

    /**
     * Three-response form of the Pair helper, checking t1, t2 and t3 in that order. For example,
     * statuses 1, 2 and 0 raise an error with t2's message, t3 is never inspected, and onNext does
     * not run.
     */
    protected fun <T1 : BaseResponseService, T2 : BaseResponseService, T3 : BaseResponseService>
            subscribeHasDisposeThree(observable: Observable<Three<T1, T2, T3>>, onNext: (Three<T1, T2, T3>) -> Unit, onError: (Throwable) -> Unit) {

        if (!ViewUtils.checkIfInternetAvailable(ExApplication.context)) {
            onError.invoke(ResponseException("Lỗi kết nối mạng", 0))
            return
        }


        mDiableAll.add(
                observable.subscribe({
                    if (mIsDestroy) {
                        return@subscribe
                    }
                    // Only a status of exactly 1 passes; any other value, such as 0 or 2, becomes
                    // an error.
                    if (it.t1!!.status != 1) {
                        throw IllegalStateException(it.t1!!.message.toString())
                    }
                    if (it.t2!!.status != 1) {
                        throw IllegalStateException(it.t2!!.message.toString())
                    }
                    if (it.t3!!.status != 1) {
                        throw IllegalStateException(it.t3!!.message.toString())
                    }

                    onNext.invoke(it)
                }, {
                    it.printStackTrace()
                    if (mIsDestroy) {
                        return@subscribe
                    }
                    if (it is HttpException) {
                        if (it.code() == 401) {
                            ExApplication.onLogout401()
                            return@subscribe
                        } else if (it.code() == 403) {
                            if (ExApplication.activity != null) {
                                DialogUltil.dialogPermission(ExApplication.currentActivity!!, "", ExApplication.currentActivity!!.getString(R.string.permission))
                                return@subscribe
                            }
                        }
                    }
                    onError.invoke(it)
                })
        )
    }


    /**
     * Four-response form: t1 to t4 are checked in order, and only the first failing member's
     * message is reported. Connectivity, mIsDestroy and HTTP handling are the same as in the Pair
     * helper.
     */
    protected fun <T1 : BaseResponseService, T2 : BaseResponseService, T3 : BaseResponseService, T4 : BaseResponseService>
            subscribeHasDisposeFour(observable: Observable<Four<T1, T2, T3, T4>>,
                                    onNext: (Four<T1, T2, T3, T4>) -> Unit, onError: (Throwable) -> Unit) {

        if (!ViewUtils.checkIfInternetAvailable(ExApplication.context)) {
            onError.invoke(ResponseException("Lỗi kết nối mạng", 0))
            return
        }

        mDiableAll.add(
                observable.subscribe({
                    if (mIsDestroy) {
                        return@subscribe
                    }
                    if (it.t1!!.status != 1) {
                        throw IllegalStateException(it.t1!!.message.toString())
                    }
                    if (it.t2!!.status != 1) {
                        throw IllegalStateException(it.t2!!.message.toString())
                    }
                    if (it.t3!!.status != 1) {
                        throw IllegalStateException(it.t3!!.message.toString())
                    }
                    if (it.t4!!.status != 1) {
                        throw IllegalStateException(it.t4!!.message.toString())
                    }
                    onNext.invoke(it)
                }, {
                    it.printStackTrace()
                    if (mIsDestroy) {
                        return@subscribe
                    }
                    if (it is HttpException) {
                        if (it.code() == 401) {
                            ExApplication.onLogout401()
                            return@subscribe
                        } else if (it.code() == 403) {
                            if (ExApplication.activity != null) {
                                DialogUltil.dialogPermission(ExApplication.currentActivity!!, "", ExApplication.currentActivity!!.getString(R.string.permission))
                                return@subscribe
                            }
                        }
                    }
                    onError.invoke(it)
                })
        )
    }


    /**
     * Five-response form, with the same in-order status checks. A null member anywhere from t1 to
     * t5 ends in onError through the !! NullPointerException instead of a status message.
     */
    protected fun <T1 : BaseResponseService, T2 : BaseResponseService, T3 : BaseResponseService, T4 : BaseResponseService,
            T5 : BaseResponseService>
            subscribeHasDisposeFive(observable: Observable<Five<T1, T2, T3, T4, T5>>,
                                    onNext: (Five<T1, T2, T3, T4, T5>) -> Unit, onError: (Throwable) -> Unit) {

        if (!ViewUtils.checkIfInternetAvailable(ExApplication.context)) {
            onError.invoke(ResponseException("Lỗi kết nối mạng", 0))
            return
        }

        mDiableAll.add(
                observable.subscribe({
                    if (mIsDestroy) {
                        return@subscribe
                    }
                    if (it.t1!!.status != 1) {
                        throw IllegalStateException(it.t1!!.message.toString())
                    }
                    if (it.t2!!.status != 1) {
                        throw IllegalStateException(it.t2!!.message.toString())
                    }
                    if (it.t3!!.status != 1) {
                        throw IllegalStateException(it.t3!!.message.toString())
                    }
                    if (it.t4!!.status != 1) {
                        throw IllegalStateException(it.t4!!.message.toString())
                    }
                    if (it.t5!!.status != 1) {
                        throw IllegalStateException(it.t5!!.message.toString())
                    }
                    onNext.invoke(it)
                }, {
                    it.printStackTrace()
                    if (mIsDestroy) {
                        return@subscribe
                    }
                    if (it is HttpException) {
                        if (it.code() == 401) {
                            ExApplication.onLogout401()
                            return@subscribe
                        } else if (it.code() == 403) {
                            if (ExApplication.activity != null) {
                                DialogUltil.dialogPermission(ExApplication.currentActivity!!, "", ExApplication.currentActivity!!.getString(R.string.permission))
                                return@subscribe
                            }
                        }
                    }
                    onError.invoke(it)
                })
        )
    }


    /**
     * Six-response form. Because checks stop at the first failure, a failing t1 hides failures in
     * t2 to t6 from onError.
     */
    protected fun <T1 : BaseResponseService, T2 : BaseResponseService, T3 : BaseResponseService, T4 : BaseResponseService,
            T5 : BaseResponseService, T6 : BaseResponseService>
            subscribeHasDisposeSix(observable: Observable<Six<T1, T2, T3, T4, T5, T6>>,
                                   onNext: (Six<T1, T2, T3, T4, T5, T6>) -> Unit, onError: (Throwable) -> Unit) {

        if (!ViewUtils.checkIfInternetAvailable(ExApplication.context)) {
            onError.invoke(ResponseException("Lỗi kết nối mạng", 0))
            return
        }

        mDiableAll.add(
                observable.subscribe({
                    if (mIsDestroy) {
                        return@subscribe
                    }
                    if (it.t1!!.status != 1) {
                        throw IllegalStateException(it.t1!!.message.toString())
                    }
                    if (it.t2!!.status != 1) {
                        throw IllegalStateException(it.t2!!.message.toString())
                    }
                    if (it.t3!!.status != 1) {
                        throw IllegalStateException(it.t3!!.message.toString())
                    }
                    if (it.t4!!.status != 1) {
                        throw IllegalStateException(it.t4!!.message.toString())
                    }
                    if (it.t5!!.status != 1) {
                        throw IllegalStateException(it.t5!!.message.toString())
                    }
                    if (it.t6!!.status != 1) {
                        throw IllegalStateException(it.t6!!.message.toString())
                    }
                    onNext.invoke(it)
                }, {
                    it.printStackTrace()
                    if (mIsDestroy) {
                        return@subscribe
                    }
                    if (it is HttpException) {
                        if (it.code() == 401) {
                            ExApplication.onLogout401()
                            return@subscribe
                        } else if (it.code() == 403) {
                            if (ExApplication.activity != null) {
                                DialogUltil.dialogPermission(ExApplication.currentActivity!!, "", ExApplication.currentActivity!!.getString(R.string.permission))
                                return@subscribe
                            }
                        }
                    }
                    onError.invoke(it)
                })
        )
    }


    /**
     * Seven-response form, the widest tuple here. onNext receives the whole Seven only when all
     * seven statuses equal 1.
     */
    protected fun <T1 : BaseResponseService, T2 : BaseResponseService, T3 : BaseResponseService, T4 : BaseResponseService,
            T5 : BaseResponseService, T6 : BaseResponseService, T7 : BaseResponseService> subscribeHasDisposeSeven(observable: Observable<Seven<T1, T2, T3, T4, T5, T6, T7>>,
                                                                                                                    onNext: (Seven<T1, T2, T3, T4, T5, T6, T7>) -> Unit, onError: (Throwable) -> Unit) {

        if (!ViewUtils.checkIfInternetAvailable(ExApplication.context)) {
            onError.invoke(ResponseException("Lỗi kết nối mạng", 0))
            return
        }

        mDiableAll.add(
                observable.subscribe({
                    if (mIsDestroy) {
                        return@subscribe
                    }
                    if (it.t1!!.status != 1) {
                        throw IllegalStateException(it.t1!!.message.toString())
                    }
                    if (it.t2!!.status != 1) {
                        throw IllegalStateException(it.t2!!.message.toString())
                    }
                    if (it.t3!!.status != 1) {
                        throw IllegalStateException(it.t3!!.message.toString())
                    }
                    if (it.t4!!.status != 1) {
                        throw IllegalStateException(it.t4!!.message.toString())
                    }
                    if (it.t5!!.status != 1) {
                        throw IllegalStateException(it.t5!!.message.toString())
                    }
                    if (it.t6!!.status != 1) {
                        throw IllegalStateException(it.t6!!.message.toString())
                    }
                    if (it.t7!!.status != 1) {
                        throw IllegalStateException(it.t7!!.message.toString())
                    }
                    onNext.invoke(it)
                }, {
                    it.printStackTrace()
                    if (mIsDestroy) {
                        return@subscribe
                    }
                    if (it is HttpException) {
                        if (it.code() == 401) {
                            ExApplication.onLogout401()
                            return@subscribe
                        } else if (it.code() == 403) {
                            if (ExApplication.activity != null) {
                                DialogUltil.dialogPermission(ExApplication.currentActivity!!, "", ExApplication.currentActivity!!.getString(R.string.permission))
                                return@subscribe
                            }
                        }
                    }
                    onError.invoke(it)
                })
        )
    }


    /**
     * Single-response form and the only subscribe helper that is public rather than protected. For
     * example, a response with status 0 becomes an IllegalStateException with its message and goes
     * to onError.
     */
    fun <T : BaseResponseService> subscribeHasDispose(observable: Observable<T>,
                                                                onNext: (T) -> Unit, onError: (Throwable) -> Unit) {

        if (!ViewUtils.checkIfInternetAvailable(ExApplication.context)) {
            onError.invoke(ResponseException("Lỗi kết nối mạng", 0))
            return
        }

        mDiableAll.add(
                observable.subscribe({
                    if (mIsDestroy) {
                        return@subscribe
                    }
                    // Unlike the tuple helpers, there is no !! here, so the response itself is
                    // used without a null assertion.
                    if (it.status != 1) {
                        throw IllegalStateException(it.message.toString())
                    }
                    onNext.invoke(it)
                }, {
                    it.printStackTrace()
                    if (mIsDestroy) {
                        return@subscribe
                    }
                    if (it is HttpException) {
                        if (it.code() == 401) {
                            ExApplication.onLogout401()
                            return@subscribe
                        } else if (it.code() == 403) {
                            if (ExApplication.activity != null) {
                                DialogUltil.dialogPermission(ExApplication.currentActivity!!, "", ExApplication.currentActivity!!.getString(R.string.permission))
                                return@subscribe
                            }
                        }
                    }
                    onError.invoke(it)
                })
        )
    }

    /**
     * Has no connectivity check and discards the Disposable, so nothing here can cancel the
     * request. Only the mIsDestroy checks keep callbacks quiet after the presenter is destroyed.
     * Offline failures reach onError only as errors from the observable itself.
     */
    protected fun <T : BaseResponseService> subscribeNotDispose(observable: Observable<T>,
                                                                onNext: (T) -> Unit, onError: (Throwable) -> Unit) {

        observable.subscribe({
            if (mIsDestroy) {
                return@subscribe
            }
            if (it.status != 1) {
                throw IllegalStateException(it.message.toString())
            }
            onNext.invoke(it)
        }, {
            it.printStackTrace()
            if (mIsDestroy) {
                return@subscribe
            }
            if (it is HttpException) {
                if (it.code() == 401) {
                    ExApplication.onLogout401()
                    return@subscribe
                } else if (it.code() == 403) {
                    if (ExApplication.activity != null) {
                        DialogUltil.dialogPermission(ExApplication.currentActivity!!, "", ExApplication.currentActivity!!.getString(R.string.permission))
                        return@subscribe
                    }
                }
            }
            onError.invoke(it)
        })
    }

    /**
     * Works like subscribeNotDispose but returns the Disposable, which is not added to mDiableAll,
     * so the caller decides when to dispose it. There is no connectivity check either.
     */
    protected fun <T : BaseResponseService> subscribeResuleDispose(observable: Observable<T>,
                                                         onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable {

        return observable.subscribe({
            if (mIsDestroy) {
                return@subscribe
            }
            // A failed status thrown here still ends up in the error lambda below and reaches
            // onError, unless the presenter is destroyed by then.
            if (it.status != 1) {
                throw IllegalStateException(it.message.toString())
            }
            onNext.invoke(it)
        }, {
            it.printStackTrace()
            if (mIsDestroy) {
                return@subscribe
            }
            if (it is HttpException) {
                if (it.code() == 401) {
                    ExApplication.onLogout401()
                    return@subscribe
                } else if (it.code() == 403) {
                    if (ExApplication.activity != null) {
                        DialogUltil.dialogPermission(ExApplication.currentActivity!!, "", ExApplication.currentActivity!!.getString(R.string.permission))
                        return@subscribe
                    }
                }
            }
            onError.invoke(it)
        })
    }
}
