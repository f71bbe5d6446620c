/*
 * Shows the splash screen, picks a seasonal background from the current date, and decides which
 * screen opens next. initComponents creates the SplashPresenter, starts a 2 s fallback timer and
 * asks the presenter to load location and product service data. The presenter answers through
 * finishGetLocationListAndProductService or errorGetLocationListAndProductService. Those callbacks
 * and onDestroyView all dispose the timer held in disposable, and the finish callback may replace
 * it with a shorter one. openHome and openLoginFragment navigate at once when the view is visible,
 * and otherwise hand the navigation to setActionWhenResume.
 */
package vn.galrinex.android.ui.start.splash

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import vn.galrinex.android.R
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.start.StartActivity
import vn.galrinex.android.ui.start.login.LoginFragment
import vn.galrinex.android.ui.utils.OpenFragmentUtils

class SplashFragment : BaseMvpFragmentM<SplashContract.Presenter>(), SplashContract.View {

    override fun getLayoutMain(): Int
        = R.layout.fragment_splash

    /**
     * Pending delayed navigation. It is kept so it can be cancelled when the load result arrives
     * or when the view is destroyed.
     */
    private var disposable: Disposable? = null
    /**
     * Epoch milliseconds taken when initComponents ran. finishGetLocationListAndProductService
     * measures the time the splash has been shown from this value.
     */
    private var currentTime: Long = 0

    override fun findViewByIds() {

    }

    override fun setEvents() {
    }

    override fun initComponents() {
        // The presenter must be assigned here, before the request at the end of this method uses
        // it.
        mPresenter = SplashPresenter(this, accountInteractor)
        val date = Date()
        currentTime = date.time
        Log.d("SplashFragment", "initComponents ")
        // Zero-padded MM-dd strings sort in calendar order within a year, so the plain string
        // comparisons below work as date-range checks. The yyyy-MM-dd form does the same across
        // years for the year-specific tables.
        val currentDateString = SimpleDateFormat("MM-dd").format(date)
        val currentDateStringDayMonthYear = SimpleDateFormat("yyyy-MM-dd").format(date)
        // Per-year date ranges (yyyy-MM-dd, inclusive) of the lunar holidays
        val moonFestiveDay = arrayOf(
            Pair("2023-09-27", "2023-09-29"),
            Pair("2024-09-15", "2024-09-17"),
            Pair("2025-10-04", "2025-10-06"),
            Pair("2026-09-23", "2026-09-25"),
            Pair("2027-09-13", "2027-09-15"),
            Pair("2028-10-01", "2028-10-03"),
            Pair("2029-09-20", "2029-09-22"),
            Pair("2030-09-10", "2030-09-12"),
            Pair("2031-09-29", "2031-10-01"),
            Pair("2032-09-17", "2032-09-19"),
        )
        val tetDay = arrayOf(
            Pair("2023-01-11", "2023-01-27"),
            Pair("2024-01-31", "2024-02-15"),
            Pair("2025-01-20", "2025-02-03"),
            Pair("2026-02-08", "2026-02-22"),
            Pair("2027-01-27", "2027-02-11"),
            Pair("2028-01-16", "2028-01-31"),
            Pair("2029-02-03", "2029-02-18"),
            Pair("2030-01-23", "2030-02-07"),
            Pair("2031-01-13", "2031-01-28"),
            Pair("2032-02-01", "2032-02-16"),
        )
        // Fixed-date holidays are checked first, so when one overlaps a Tet or moon festival
        // range, the fixed-date background wins. Every festive background also hides view_logo. If
        // nothing matches, the layout's own background and logo stay.
        if ((currentDateString >= "02-13" && currentDateString <= "02-14")) {
            requireView().findViewById<RelativeLayout>(R.id.splash_background).setBackgroundResource(R.drawable.login_background_valentine)
            requireView().findViewById<LinearLayout>(R.id.view_logo).visibility = View.GONE
        } else if ((currentDateString >= "03-07" && currentDateString <= "03-08")) {
            requireView().findViewById<RelativeLayout>(R.id.splash_background).setBackgroundResource(R.drawable.login_background_womenday83)
            requireView().findViewById<LinearLayout>(R.id.view_logo).visibility = View.GONE
        } else if ((currentDateString >= "09-01" && currentDateString <= "09-02")) {
            requireView().findViewById<RelativeLayout>(R.id.splash_background).setBackgroundResource(R.drawable.login_background_dependantday29)
            requireView().findViewById<LinearLayout>(R.id.view_logo).visibility = View.GONE
        } else if ((currentDateString >= "10-18" && currentDateString <= "10-20")) {
            requireView().findViewById<RelativeLayout>(R.id.splash_background).setBackgroundResource(R.drawable.login_background_womenday2010)
            requireView().findViewById<LinearLayout>(R.id.view_logo).visibility = View.GONE
        } else if ((currentDateString >= "12-22" && currentDateString <= "12-25")) {
            requireView().findViewById<RelativeLayout>(R.id.splash_background).setBackgroundResource(R.drawable.login_background_christmas)
            requireView().findViewById<LinearLayout>(R.id.view_logo).visibility = View.GONE
        } else {
            // This range wraps past the end of the year, so it joins its two checks with ||
            // instead of &&.
            if ((currentDateString >= "12-28" || currentDateString <= "01-03")) {
                requireView().findViewById<RelativeLayout>(R.id.splash_background).setBackgroundResource(R.drawable.login_background_newyear)
                requireView().findViewById<LinearLayout>(R.id.view_logo).visibility = View.GONE
            } else {
                // Only the listed years can match. A date outside every range falls through to the
                // moon festival check and then to the default layout.
                val foundTet = tetDay.firstOrNull {
                    (currentDateStringDayMonthYear >= it.first) && (currentDateStringDayMonthYear <= it.second)
                }
                if (foundTet != null) {
                    requireView().findViewById<RelativeLayout>(R.id.splash_background).setBackgroundResource(R.drawable.login_background_tet)
                    requireView().findViewById<LinearLayout>(R.id.view_logo).visibility = View.GONE
                } else {
                    val foundMoonFestive = moonFestiveDay.firstOrNull {
                        (currentDateStringDayMonthYear >= it.first) && (currentDateStringDayMonthYear <= it.second)
                    }
                    if (foundMoonFestive != null) {
                        requireView().findViewById<RelativeLayout>(R.id.splash_background)
                            .setBackgroundResource(R.drawable.login_background_moonfestival)
                        requireView().findViewById<LinearLayout>(R.id.view_logo).visibility = View.GONE
                    }
                }
            }
        }
        // Fallback that opens home after 2 s even if the load has not answered. delay emits off
        // the main thread, so openHome is posted to the view. If the view is already gone, view is
        // null and nothing runs.
        disposable = Observable.just("dd").delay(2000, TimeUnit.MILLISECONDS).subscribe {
            view?.post { openHome() }
        }
        mPresenter.getLocationListProductServiceOperator()
    }


    /**
     * Keeps the splash up for at least 1500 ms in total. For example, a result after 400 ms
     * disposes the 2 s timer and schedules home in 1100 ms. A result after 1800 ms opens home at
     * once.
     */
    override fun finishGetLocationListAndProductService() {
        val elapsed = Date().time - currentTime
        disposable?.dispose()
        if (elapsed >= 1500) {
            openHome()
        } else {
            disposable = Observable.just("dd").delay(1500 - elapsed, TimeUnit.MILLISECONDS).subscribe {
                view?.post { openHome() }
            }
        }
    }

    override fun errorGetLocationListAndProductService(error: Throwable) {
        // On failure, locally stored data is used instead: home opens only if both locations and
        // product services are cached, otherwise the login screen opens. The 2 s timer is disposed
        // first, so home does not open a second time or over the login screen.
        disposable?.dispose()
        val locationListSize = mPresenter.accountInteract.countLocationLocalAtMainThread()
        // Product services are only counted when some locations are cached, because &&
        // short-circuits.
        if (locationListSize > 0 && mPresenter.accountInteract.countProductServiceAtFreeThread() > 0) {
            openHome()
        } else {
            openLoginFragment()
        }
    }

    private fun openHome() {
        // Navigates only while the view is visible. Otherwise the same call is handed to
        // setActionWhenResume instead of running now.
        if (isVisibleView()) {
            (baseActivity as StartActivity).openMainActivity(false)
        } else {
            setActionWhenResume { (baseActivity as StartActivity).openMainActivity(false) }
        }
    }

    /**
     * Follows the same visibility rule as openHome, but opens LoginFragment through
     * OpenFragmentUtils.
     */
    private fun openLoginFragment() {
        if (isVisibleView()) {
            OpenFragmentUtils.openLoginFragment(baseActivity.supportFragmentManager, false, true, LoginFragment::class.java)
        } else {
            setActionWhenResume {
                OpenFragmentUtils.openLoginFragment(
                    baseActivity.supportFragmentManager,
                    false,
                    true,
                    LoginFragment::class.java
                )
            }
        }
    }

    /**
     * Disposes the pending timer before the view goes away, so no delayed navigation is posted
     * afterwards.
     */
    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }
}
