/*
 * Collects the app's fragment navigation into static helpers. Each helper begins one
 * FragmentTransaction on the given FragmentManager and passes it, with flags, to BaseFragment's
 * openFragment, replaceFragment, hideFragment or removeFragment. A typical screen push hides or
 * removes the calling screen by its class name, then opens the new screen into R.id.content with
 * the same transaction and the same AnimationScreen from getAnimationScreenFullOpen. Tab switches
 * use replaceFragment with no animation screen and the back-stack flag false, and all but
 * openFirstScheduleMeetingTabFragment first call removeAllFragmentContainTablet. Arguments travel
 * either in a Bundle under literal string keys or through setters on the new fragment instance.
 */
package vn.galrinex.android.ui.utils

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.galtavan.realmmvp.ui.base.AnimationScreen
import com.galtavan.realmmvp.ui.base.fragment.BaseFragment
import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.booking.BookingDetail
import vn.galrinex.android.remote.model.booking.DataBooking
import vn.galrinex.android.remote.model.customer.customernote.CustomerNote
import vn.galrinex.android.remote.model.pay.MemberCard
import vn.galrinex.android.ui.main.home.HomePhoneFragment
import vn.galrinex.android.ui.main.home.HomeTabFragment
import vn.galrinex.android.ui.main.home.accounts.AccountTabFragment
import vn.galrinex.android.ui.main.home.bookingmeeting.BookingMeetingTabFragment
import vn.galrinex.android.ui.main.home.bookingmeeting.bookingdetail.BookingDetailFragment
import vn.galrinex.android.ui.main.home.bookingmeeting.createbooking.CreateBookingFragment
import vn.galrinex.android.ui.main.home.customer.CustomerTabFragment
import vn.galrinex.android.ui.main.home.customer.detail.DetailCustomerFragment
import vn.galrinex.android.ui.main.home.customer.detail.cardmember.details.CardMemberDetailsFragment
import vn.galrinex.android.ui.main.home.customer.detail.customernote.details.CustomerNoteDetailsFragment
import vn.galrinex.android.ui.main.home.customer.detail.image.ViewImageCustomerFragment
import vn.galrinex.android.ui.main.home.customer.save.SaveCustomerPhoneFragment
import vn.galrinex.android.ui.main.home.customer.update.UpdateCustomerFragment
import vn.galrinex.android.ui.main.home.customer.update.UpdateCustomerPhoneFragment
import vn.galrinex.android.ui.main.home.emptyerror.EmptyFragment
import vn.galrinex.android.ui.main.home.emptyerror.ErrorFragment
import vn.galrinex.android.ui.main.home.order.OrderParentFragment
import vn.galrinex.android.ui.main.home.order.detail.OrderDetailFragment
import vn.galrinex.android.ui.main.home.order.webprint.WebPrintOrderFragment
import vn.galrinex.android.ui.main.home.pay.PayTabFragment
import vn.galrinex.android.ui.main.home.report.FilterFragment
import vn.galrinex.android.ui.main.home.report.ReportFragment
import vn.galrinex.android.ui.main.phone.booking.BookingPhoneFragment
import vn.galrinex.android.ui.main.phone.order.OrderDetailPhoneFragment
import vn.galrinex.android.ui.start.login.LoginFragment
import vn.galrinex.android.ui.start.loginstep2.LoginStepTwoFragment
import vn.galrinex.android.ui.start.splash.SplashFragment

class OpenFragmentUtils {
    companion object {
        /**
         * Opens HomeTabFragment as a root screen. The class object is passed instead of an
         * instance, so creation is left to the class-taking openFragment overload. The back-stack
         * flag is false, and no AnimationScreen is given even though isAnim is true. The caller's
         * bundle, which may be null, is forwarded unchanged.
         */
        @JvmStatic
        fun openFirstHomeTabFragment(manager: FragmentManager, bundle: Bundle?) {
            // Each helper starts a fresh transaction and never shares it with another helper.
            // Inside one helper, every BaseFragment call receives this same transaction object.
            val transaction = manager.beginTransaction()
            BaseFragment.openFragment(
                manager,
                transaction,
                HomeTabFragment::class.java,
                bundle,
                isAddBackStack = false,
                isAnim = true,
                animationScreen = null,
                id = R.id.content
            )
        }

        /**
         * Does the same replace as openScheduleMeetingTabFragment but skips
         * removeAllFragmentContainTablet. On a tablet, any fragments already in the manager are
         * therefore not cleared by this helper before replaceFragment runs.
         */
        @JvmStatic
        fun openFirstScheduleMeetingTabFragment(manager: FragmentManager, bundle: Bundle?) {
            val transaction = manager.beginTransaction()
            BaseFragment.replaceFragment(
                manager,
                transaction,
                animationScreen = null,
                isAddBackStack = false,
                isAnim = true,
                bundle = bundle,
                fragment = BookingMeetingTabFragment(),
                id = R.id.content
            )
        }

        /**
         * Root login screen: a new LoginFragment with no arguments, the back-stack flag false and
         * no AnimationScreen. Unlike openFirstHomeTabFragment, it passes an instance rather than a
         * class.
         */
        @JvmStatic
        fun openFirstLoginFragment(manager: FragmentManager) {
            val transaction = manager.beginTransaction()
            BaseFragment.openFragment(
                manager,
                transaction,
                LoginFragment(),
                null,
                isAddBackStack = false,
                isAnim = true,
                animationScreen = null,
                id = R.id.content
            )
        }

        /**
         * Despite its name, the screen this helper opens is HomeTabFragment. The fragment named by
         * clazzRemove is first removed or hidden, depending on isRemove. The caller's
         * isAddBackStack value is applied both to that step and to the open.
         */
        @JvmStatic
        fun openLoginFragment(
            manager: FragmentManager, isAddBackStack: Boolean, isRemove: Boolean,
            clazzRemove: Class<out BaseFragment>
        ) {
            val transaction = manager.beginTransaction()
            // One AnimationScreen instance is shared by the remove-or-hide step and by the open,
            // so both receive the same four animation resources.
            val animationScreen = getAnimationScreenFullOpen()
            // isRemove selects removeFragment; otherwise hideFragment is called with identical
            // arguments. The two branches differ only in which BaseFragment operation is
            // requested.
            if (isRemove) {
                // The target is identified only by clazzRemove.name, the fully qualified Java
                // class name; no fragment instance is passed to removeFragment.
                BaseFragment.removeFragment(
                    manager,
                    transaction,
                    animationScreen,
                    isAddBackStack,
                    isAnim = false,
                    name = clazzRemove.name
                )
            } else {
                BaseFragment.hideFragment(
                    manager,
                    transaction,
                    animationScreen,
                    isAddBackStack,
                    isAnim = false,
                    name = clazzRemove.name
                )
            }
            // The step above always uses isAnim false. Only this open of the new HomeTabFragment
            // passes isAnim true along with the shared AnimationScreen.
            BaseFragment.openFragment(
                manager,
                transaction,
                HomeTabFragment(),
                null,
                isAddBackStack = isAddBackStack,
                isAnim = true,
                animationScreen = animationScreen,
                id = R.id.content
            )
        }

        @JvmStatic
        fun openFirstSplashFragment(manager: FragmentManager) {
            val transaction = manager.beginTransaction()
            BaseFragment.openFragment(
                manager,
                transaction,
                SplashFragment(),
                null,
                isAddBackStack = false,
                isAnim = true,
                animationScreen = null,
                id = R.id.content
            )
        }

        /**
         * Moves from the first login step to the second. The fragment named by clazzHide is passed
         * first to hideFragment and then to removeFragment, both in this one transaction.
         * LoginStepTwoFragment is then opened with the salon data and the back-stack flag true.
         */
        @JvmStatic
        fun openLoginStepTwoFragment(
            manager: FragmentManager,
            nameSalon: String,
            logoSalon: String,
            subDomain: String,
            clazzHide: Class<out BaseFragment>
        ) {
            val transaction = manager.beginTransaction()
            val animationScreen = getAnimationScreenFullOpen()
            // Hide is requested before remove, and both use isAnim false, so the open at the end
            // is the only call made with isAnim true.
            BaseFragment.hideFragment(
                manager,
                transaction,
                animationScreen,
                isAddBackStack = false,
                isAnim = false,
                name = clazzHide.name
            )
            BaseFragment.removeFragment(
                manager,
                transaction,
                animationScreen,
                isAddBackStack = false,
                isAnim = false,
                name = clazzHide.name
            )
            // The three values go under NAME_SALON, LOGO_SALON and KEY_DATA.
            // openLoginFragmentFromLogout writes the same keys, so renaming a key here means
            // renaming it there too. Note that subDomain is stored under KEY_DATA, not under a key
            // of its own name.
            val bundle = Bundle()
            bundle.putString("NAME_SALON", nameSalon)
            bundle.putString("LOGO_SALON", logoSalon)
            bundle.putString("KEY_DATA", subDomain)
            BaseFragment.openFragment(
                manager,
                transaction,
                LoginStepTwoFragment(),
                bundle,
                isAddBackStack = true,
                isAnim = true,
                animationScreen = animationScreen,
                id = R.id.content
            )
        }

        /**
         * Rebuilds the login flow after logout. It optionally removes clazzHide, then opens
         * LoginFragment and LoginStepTwoFragment in that order within the one transaction, so step
         * two is requested last.
         */
        @JvmStatic
        fun openLoginFragmentFromLogout(
            manager: FragmentManager,
            nameSalon: String,
            logoSalon: String,
            subDomain: String,
            clazzHide: Class<out BaseFragment>?
        ) {
            val transaction = manager.beginTransaction()
            val animationScreen = getAnimationScreenFullOpen()
            // A null clazzHide skips the removal entirely; both opens below still run.
            if (clazzHide != null) {
                BaseFragment.removeFragment(
                    manager,
                    transaction,
                    animationScreen,
                    isAddBackStack = false,
                    isAnim = false,
                    name = clazzHide.name
                )
            }
            // LoginFragment is opened with isAddBackStack true, isAnim false and no
            // AnimationScreen. The only animation settings in this transaction therefore belong to
            // the step-two screen opened next.
            BaseFragment.openFragment(
                manager,
                transaction,
                LoginFragment(),
                null,
                isAddBackStack = true,
                isAnim = false,
                animationScreen = null,
                id = R.id.content
            )
            val bundle = Bundle()
            bundle.putString("NAME_SALON", nameSalon)
            bundle.putString("LOGO_SALON", logoSalon)
            bundle.putString("KEY_DATA", subDomain)
            // The back-stack flags here are the reverse of openLoginStepTwoFragment. Step two is
            // opened with the flag false, while the LoginFragment opened just before it has the
            // flag true.
            BaseFragment.openFragment(
                manager,
                transaction,
                LoginStepTwoFragment(),
                bundle,
                isAddBackStack = false,
                isAnim = true,
                animationScreen = animationScreen,
                id = R.id.content
            )
        }

        /**
         * Tab switch that clears the container on tablets first. It then replaces R.id.content
         * with a new BookingMeetingTabFragment, forwards the nullable bundle, passes the
         * back-stack flag false and gives no AnimationScreen.
         */
        @JvmStatic
        fun openScheduleMeetingTabFragment(manager: FragmentManager, bundle: Bundle?) {
            // removeAllFragmentContainTablet commits its own separate transactions before this one
            // is begun. Because commit() is asynchronous, those removals are queued ahead of
            // anything committed later from this transaction.
            removeAllFragmentContainTablet(manager)
            val transaction = manager.beginTransaction()
            BaseFragment.replaceFragment(
                manager,
                transaction,
                animationScreen = null,
                isAddBackStack = false,
                isAnim = true,
                bundle = bundle,
                fragment = BookingMeetingTabFragment(),
                id = R.id.content
            )
        }

        /**
         * Same tab-switch pattern as openScheduleMeetingTabFragment, with OrderParentFragment as
         * the new content.
         */
        @JvmStatic
        fun openOrderTabFragment(manager: FragmentManager, bundle: Bundle?) {
            removeAllFragmentContainTablet(manager)
            val transaction = manager.beginTransaction()
            BaseFragment.replaceFragment(
                manager,
                transaction,
                animationScreen = null,
                isAddBackStack = false,
                isAnim = true,
                bundle = bundle,
                fragment = OrderParentFragment(),
                id = R.id.content
            )
        }

        /**
         * Same tab-switch pattern, with PayTabFragment as the new content. Only bundle is
         * forwarded to replaceFragment.
         */
        @JvmStatic
        fun openPayTabFragment(
            manager: FragmentManager, nameClass: String?, bundle: Bundle?
        ) {
            removeAllFragmentContainTablet(manager)
            val transaction = manager.beginTransaction()
            BaseFragment.replaceFragment(
                manager,
                transaction,
                animationScreen = null,
                isAddBackStack = false,
                isAnim = true,
                bundle = bundle,
                fragment = PayTabFragment(),
                id = R.id.content
            )
        }

        /**
         * Tab switch to CustomerTabFragment with a null bundle. Unlike the other tab helpers, this
         * one begins its transaction before removeAllFragmentContainTablet runs; the removals
         * still go through their own transactions.
         */
        @JvmStatic
        fun openCustomerTabFragment(manager: FragmentManager, nameClass: String?) {
            val transaction = manager.beginTransaction()
            removeAllFragmentContainTablet(manager)
            BaseFragment.replaceFragment(
                manager, transaction,
                animationScreen = null,
                isAddBackStack = false,
                isAnim = true,
                bundle = null,
                fragment = CustomerTabFragment(),
                id = R.id.content
            )
        }

        /**
         * Tab switch to ReportFragment with a null bundle, using the same flags as the other tab
         * helpers.
         */
        @JvmStatic
        fun openReportTabFragment(manager: FragmentManager, nameClass: String?) {
            removeAllFragmentContainTablet(manager)
            val transaction = manager.beginTransaction()
            BaseFragment.replaceFragment(
                manager, transaction,
                animationScreen = null,
                isAddBackStack = false,
                isAnim = true,
                bundle = null,
                fragment = ReportFragment(),
                id = R.id.content
            )
        }

        /**
         * Tab switch to AccountTabFragment with a null bundle, after tablet fragments are cleared.
         */
        @JvmStatic
        fun openAccountTabFragment(manager: FragmentManager, nameClass: String?) {
            removeAllFragmentContainTablet(manager)
            val transaction = manager.beginTransaction()
            BaseFragment.replaceFragment(
                manager, transaction,
                animationScreen = null,
                isAddBackStack = false,
                isAnim = true,
                bundle = null,
                fragment = AccountTabFragment(),
                id = R.id.content
            )
        }

        /**
         * Phone flow to a customer's details. It puts position and customerId in the bundle and
         * asks removeFragment to drop any DetailCustomerFragment by class name. It then hides the
         * caller if one is given and opens a new DetailCustomerFragment with the back-stack flag
         * true and the full-open animation.
         */
        @JvmStatic
        fun openDetailCustomerFragmentPhone(
            manager: FragmentManager,
            position: Int,
            customerId: Int,
            clazzHide: Class<out BaseFragment>?
        ) {
            val transaction = manager.beginTransaction()
            val bundle = Bundle()
            bundle.putInt("POSITION_ID", position)
            bundle.putInt("CUSTOMER_ID", customerId)
            val animationScreen = getAnimationScreenFullOpen()
            // This removal passes DetailCustomerFragment's own class name, not clazzHide, so an
            // earlier details screen of that class is what removeFragment is asked to find. The
            // call is made on every invocation, whether or not such a screen exists.
            BaseFragment.removeFragment(
                manager,
                transaction,
                animationScreen,
                isAddBackStack = false,
                isAnim = false,
                name = DetailCustomerFragment::class.java.name
            )
            // A null clazzHide leaves the calling screen untouched; the removal above and the open
            // below still happen.
            if (clazzHide != null) {
                BaseFragment.hideFragment(
                    manager,
                    transaction,
                    animationScreen,
                    isAddBackStack = false,
                    isAnim = false,
                    name = clazzHide.name
                )
            }
            BaseFragment.openFragment(
                manager,
                transaction,
                DetailCustomerFragment(),
                bundle,
                isAddBackStack = true,
                isAnim = true,
                animationScreen = animationScreen,
                id = R.id.content
            )
        }

        /**
         * The only helper in this file that targets R.id.content_detail instead of R.id.content.
         * It optionally removes clazz, then replaces that container with a new OrderDetailFragment
         * carrying the caller's bundle. The back-stack flag is false and no AnimationScreen is
         * given.
         */
        @JvmStatic
        fun openRemoveOrderDetailFragment(
            manager: FragmentManager,
            clazz: Class<out BaseFragment>?,
            bundle: Bundle
        ) {
            val transaction = manager.beginTransaction()
            if (clazz != null) {
                BaseFragment.removeFragment(
                    manager,
                    transaction,
                    animationScreen = null,
                    isAddBackStack = false,
                    isAnim = false,
                    name = clazz.name
                )
            }
            BaseFragment.replaceFragment(
                manager,
                transaction,
                animationScreen = null,
                isAddBackStack = false,
                isAnim = true,
                bundle = bundle,
                fragment = OrderDetailFragment(),
                id = R.id.content_detail
            )
        }

        /**
         * Generic phone push that takes a fragment the caller has already built. It hides clazz if
         * one is given, then opens the fragment with bundle, the back-stack flag true and the
         * full-open animation.
         */
        @JvmStatic
        fun openFragmentPhone(
            manager: FragmentManager,
            fragment: BaseFragment,
            clazz: Class<out BaseFragment>?,
            bundle: Bundle
        ) {
            val transaction = manager.beginTransaction()
            val animationScreen = getAnimationScreenFullOpen()
            if (clazz != null) {
                BaseFragment.hideFragment(
                    manager,
                    transaction,
                    animationScreen,
                    isAddBackStack = false,
                    isAnim = false,
                    name = clazz.name
                )
            }
            BaseFragment.openFragment(
                manager,
                transaction,
                fragment,
                bundle,
                isAddBackStack = true,
                isAnim = true,
                animationScreen = animationScreen,
                id = R.id.content
            )
        }

        /**
         * Replaces R.id.content with an EmptyFragment. It does not clear tablet fragments first
         * and passes the back-stack flag false.
         */
        @JvmStatic
        fun replaceEmptyFragment(manager: FragmentManager) {
            val transaction = manager.beginTransaction()
            BaseFragment.replaceFragment(
                manager,
                transaction,
                animationScreen = null,
                isAddBackStack = false,
                isAnim = true,
                bundle = null,
                fragment = EmptyFragment(),
                id = R.id.content
            )
        }

        /**
         * Counterpart of replaceEmptyFragment; only the fragment class, ErrorFragment, differs.
         */
        @JvmStatic
        fun replaceErrorFragment(manager: FragmentManager) {
            val transaction = manager.beginTransaction()
            BaseFragment.replaceFragment(
                manager,
                transaction,
                animationScreen = null,
                isAddBackStack = false,
                isAnim = true,
                bundle = null,
                fragment = ErrorFragment(),
                id = R.id.content
            )
        }

        /**
         * Despite the parameter name clazzRemove, the caller's screen is hidden, not removed.
         * UpdateCustomerFragment is then opened with the back-stack flag true and idCustomer under
         * CUSTOMER_ID.
         */
        @JvmStatic
        fun openUpdateCustomerFragment(
            manager: FragmentManager,
            clazzRemove: Class<out BaseFragment>?,
            idCustomer: Int
        ) {
            val transaction = manager.beginTransaction()
            val bundle = Bundle()
            // CUSTOMER_ID is the same key that the detail and update-phone helpers write. Unlike
            // those helpers, this one puts no POSITION_ID in the bundle.
            bundle.putInt("CUSTOMER_ID", idCustomer)
            val animationScreen = getAnimationScreenFullOpen()
            if (clazzRemove != null) {
                BaseFragment.hideFragment(
                    manager,
                    transaction,
                    animationScreen = animationScreen,
                    isAddBackStack = false,
                    isAnim = false,
                    name = clazzRemove.name
                )
            }
            BaseFragment.openFragment(
                manager,
                transaction,
                UpdateCustomerFragment(),
                bundle,
                isAddBackStack = true,
                isAnim = true,
                animationScreen = animationScreen,
                id = R.id.content
            )
        }

        /**
         * Phone counterpart of openFirstHomeTabFragment. It passes the HomePhoneFragment class,
         * forwards the nullable bundle, and sets the back-stack flag false with no
         * AnimationScreen. By contrast, openHomePhoneFragment opens an instance with the flag
         * true.
         */
        @JvmStatic
        fun openFirstHomePhoneFragment(manager: FragmentManager, bundle: Bundle?) {
            val transaction = manager.beginTransaction()
            BaseFragment.openFragment(
                manager,
                transaction,
                HomePhoneFragment::class.java,
                bundle,
                isAddBackStack = false,
                isAnim = true,
                animationScreen = null,
                id = R.id.content
            )
        }

        /**
         * Works like openDetailCustomerFragmentPhone, with these differences: clazzRemove is
         * removed rather than hidden, and no earlier DetailCustomerFragment is removed by name. It
         * also gives no AnimationScreen and passes the back-stack flag false.
         */
        @JvmStatic
        fun openDetailCustomerFragment(
            manager: FragmentManager,
            position: Int,
            customerId: Int,
            clazzRemove: Class<out BaseFragment>?
        ) {
            val transaction = manager.beginTransaction()
            val bundle = Bundle()
            bundle.putInt("POSITION_ID", position)
            bundle.putInt("CUSTOMER_ID", customerId)

            // With a null clazzRemove nothing is removed, and the detail screen is still opened.
            if (clazzRemove != null) {
                BaseFragment.removeFragment(
                    manager,
                    transaction,
                    animationScreen = null,
                    isAddBackStack = false,
                    isAnim = false,
                    name = clazzRemove.name
                )
            }
            BaseFragment.openFragment(
                manager,
                transaction,
                DetailCustomerFragment(),
                bundle,
                isAddBackStack = false,
                isAnim = true,
                animationScreen = null,
                id = R.id.content
            )
        }

        /**
         * Opens the image viewer. The two arrays and the start index go into the bundle, the
         * caller is hidden if one is given, and ViewImageCustomerFragment is opened with the
         * back-stack flag true and no AnimationScreen.
         */
        @JvmStatic
        fun openViewImageCustomerFragment(
            manager: FragmentManager,
            imageUrlList: Array<out String?>,
            imageCaptionList: Array<out String?>,
            imagePosition: Int,
            clazzRemove: Class<out BaseFragment>?
        ) {
            val transaction = manager.beginTransaction()
            val bundle = Bundle()
            bundle.putInt("ImagePosition", imagePosition)
            // The url and caption arrays are stored as given, nullable elements included. No
            // length or range check is done here, so, for example, imagePosition 3 with a
            // two-element url array reaches the fragment unchanged.
            bundle.putStringArray("ImageList", imageUrlList)
            bundle.putStringArray("CaptionList", imageCaptionList)

            if (clazzRemove != null) {
                BaseFragment.hideFragment(
                    manager,
                    transaction,
                    animationScreen = null,
                    isAddBackStack = false,
                    isAnim = false,
                    name = clazzRemove.name
                )
            }
            BaseFragment.openFragment(
                manager,
                transaction,
                ViewImageCustomerFragment(),
                bundle,
                isAddBackStack = true,
                isAnim = true,
                animationScreen = null,
                id = R.id.content
            )
        }

        /**
         * Opens WebPrintOrderFragment for one order. orderId goes under the lower-case key
         * orderId, the caller is hidden if one is given, and the screen is opened with the
         * back-stack flag true and no AnimationScreen.
         */
        @JvmStatic
        fun openViewOrderPrintWebFragment(
            manager: FragmentManager,
            orderId: Int,
            clazzRemove: Class<out BaseFragment>?
        ) {
            val transaction = manager.beginTransaction()
            val bundle = Bundle()
            bundle.putInt("orderId", orderId)

            if (clazzRemove != null) {
                BaseFragment.hideFragment(
                    manager,
                    transaction,
                    animationScreen = null,
                    isAddBackStack = false,
                    isAnim = false,
                    name = clazzRemove.name
                )
            }
            BaseFragment.openFragment(
                manager,
                transaction,
                WebPrintOrderFragment(),
                bundle,
                isAddBackStack = true,
                isAnim = true,
                animationScreen = null,
                id = R.id.content
            )
        }

        /**
         * Opens OrderDetailPhoneFragment for idOrder. It writes the same order_detail and
         * post_order_detail keys as onOpenOrderDetailFragment, but fixes post_order_detail at -1
         * instead of a caller's position, and it also adds an EMPTY_ORDER entry.
         */
        @JvmStatic
        fun openDetailOrderPhone(
            manager: FragmentManager,
            idOrder: Int,
            clazzHide: Class<out BaseFragment>?
        ) {
            val transaction = manager.beginTransaction()
            val bundle = Bundle()
            bundle.putInt("order_detail", idOrder)
            bundle.putInt("post_order_detail", -1)
            bundle.putString("EMPTY_ORDER", "")
            val animationScreen = getAnimationScreenFullOpen()
            if (clazzHide != null) {
                BaseFragment.hideFragment(
                    manager,
                    transaction,
                    animationScreen = animationScreen,
                    isAddBackStack = false,
                    isAnim = false,
                    name = clazzHide.name
                )
            }
            BaseFragment.openFragment(
                manager,
                transaction,
                OrderDetailPhoneFragment(),
                bundle,
                isAddBackStack = true,
                isAnim = true,
                animationScreen = animationScreen,
                id = R.id.content
            )
        }

        /**
         * Opens CustomerNoteDetailsFragment, configuring it through properties and a listener
         * setter on the instance rather than a Bundle, so the bundle passed is null. customerNote
         * and listener may be null and are passed on as they are.
         */
        @JvmStatic
        fun openCustomerNoteDetailsFragment(
            manager: FragmentManager,
            clazzHide: Class<out BaseFragment>?,
            mode: String,
            customerId:Int,
            customerNote: CustomerNote?,
            listener: CustomerNoteDetailsFragment.ISaveCustomerNoteListener?
        ) {
            val transaction = manager.beginTransaction()
            val animationScreen = getAnimationScreenFullOpen()
            if (clazzHide != null) {
                BaseFragment.hideFragment(
                    manager,
                    transaction,
                    animationScreen = animationScreen,
                    isAddBackStack = false,
                    isAnim = false,
                    name = clazzHide.name
                )
            }
            // The apply block runs before openFragment, so mode, customerId, customerNote and the
            // listener are already set when the fragment is handed over. These values live only on
            // this instance and are not in any arguments Bundle.
            val fragment = CustomerNoteDetailsFragment().apply {
                this.mode = mode
                this.customerId = customerId
                this.customerNote = customerNote
                this.setSaveCustomerNoteListener(listener)
            }
            BaseFragment.openFragment(
                manager,
                transaction,
                fragment,
                null,
                isAddBackStack = true,
                isAnim = true,
                animationScreen = animationScreen,
                id = R.id.content
            )
        }

        /**
         * Same shape as openCustomerNoteDetailsFragment. It hides the caller if one is given, sets
         * memberCard on a new CardMemberDetailsFragment, and opens it with a null bundle and the
         * back-stack flag true.
         */
        @JvmStatic
        fun openCardMemberDetailsFragment(
            manager: FragmentManager,
            clazzHide: Class<out BaseFragment>?,
            memberCard: MemberCard
        ) {
            val transaction = manager.beginTransaction()
            val animationScreen = getAnimationScreenFullOpen()
            if (clazzHide != null) {
                BaseFragment.hideFragment(
                    manager,
                    transaction,
                    animationScreen = animationScreen,
                    isAddBackStack = false,
                    isAnim = false,
                    name = clazzHide.name
                )
            }
            val fragment = CardMemberDetailsFragment().apply {
                this.memberCard = memberCard
            }
            BaseFragment.openFragment(
                manager,
                transaction,
                fragment,
                null,
                isAddBackStack = true,
                isAnim = true,
                animationScreen = animationScreen,
                id = R.id.content
            )
        }

        /**
         * Phone edit screen that writes POSITION_ID and CUSTOMER_ID as
         * openDetailCustomerFragmentPhone does and hides the caller if one is given.
         * UpdateCustomerPhoneFragment is then opened with the full-open animation. Unlike the
         * details helper, this one removes no existing instance by name first.
         */
        @JvmStatic
        fun openUpdateCustomerPhoneFragment(
            manager: FragmentManager,
            clazzHide: Class<out BaseFragment>?,
            idPosition: Int,
            idCustomer: Int
        ) {
            val transaction = manager.beginTransaction()
            val bundle = Bundle()
            bundle.putInt("POSITION_ID", idPosition)
            bundle.putInt("CUSTOMER_ID", idCustomer)
            val animationScreen = getAnimationScreenFullOpen()
            if (clazzHide != null) {
                BaseFragment.hideFragment(
                    manager,
                    transaction,
                    animationScreen = animationScreen,
                    isAddBackStack = false,
                    isAnim = false,
                    name = clazzHide.name
                )
            }
            BaseFragment.openFragment(
                manager,
                transaction,
                UpdateCustomerPhoneFragment(),
                bundle,
                isAddBackStack = true,
                isAnim = true,
                animationScreen = animationScreen,
                id = R.id.content
            )
        }

        /**
         * Opens SaveCustomerPhoneFragment with the caller's ISaveCustomerSuccess set through
         * setInterf and an empty, non-null Bundle. The instance is built before the hide step, but
         * it only reaches the transaction in openFragment, after hideFragment.
         */
        @JvmStatic
        fun openSaveCustomerPhoneFragment(
            manager: FragmentManager,
            clazzHide: Class<out BaseFragment>?,
            interf: SaveCustomerPhoneFragment.ISaveCustomerSuccess
        ) {
            val transaction = manager.beginTransaction()
            val bundle = Bundle()
            val fragment = SaveCustomerPhoneFragment().apply {
                this.setInterf(interf)
            }

            val animationScreen = getAnimationScreenFullOpen()
            if (clazzHide != null) {
                BaseFragment.hideFragment(
                    manager,
                    transaction,
                    animationScreen = animationScreen,
                    isAddBackStack = false,
                    isAnim = false,
                    name = clazzHide.name
                )
            }
            BaseFragment.openFragment(
                manager,
                transaction,
                fragment,
                bundle,
                isAddBackStack = true,
                isAnim = true,
                animationScreen = animationScreen,
                id = R.id.content
            )
        }

        /**
         * Hides the caller if one is given, then opens a new FilterFragment with no bundle, the
         * back-stack flag true and the full-open animation.
         */
        @JvmStatic
        fun openFilterFragmentPhone(
            manager: FragmentManager, clazzHide: Class<out BaseFragment>?
        ) {
            val transaction = manager.beginTransaction()
            val animationScreen = getAnimationScreenFullOpen()
            if (clazzHide != null) {
                BaseFragment.hideFragment(
                    manager,
                    transaction,
                    animationScreen = animationScreen,
                    isAddBackStack = false,
                    isAnim = false,
                    name = clazzHide.name
                )
            }
            BaseFragment.openFragment(
                manager,
                transaction,
                FilterFragment(),
                null,
                isAddBackStack = true,
                isAnim = true,
                animationScreen = animationScreen,
                id = R.id.content
            )
        }

        /**
         * Opens BookingDetailFragment, with the booking set through setDataBooking and bookingId
         * under BOOKING_ID. The caller's screen is removed when checkIsTablet returns true and
         * hidden otherwise; with a null clazzHide, neither step happens.
         */
        @JvmStatic
        fun openDetailBookingFragment(
            manager: FragmentManager,
            clazzHide: Class<out BaseFragment>?,
            booking: DataBooking,
            bookingId: Int
        ) {
            val transaction = manager.beginTransaction()
            val bundle = Bundle()
            bundle.putInt("BOOKING_ID", bookingId)

            val animationScreen = getAnimationScreenFullOpen()
            val fragment = BookingDetailFragment().apply {
                this.setDataBooking(booking)
            }
            if (clazzHide != null) {
                // checkIsTablet is queried on every call rather than stored here, so the choice
                // between removeFragment and hideFragment follows its current result. Both
                // branches pass the same arguments.
                if (ExApplication.checkIsTablet()) {
                    BaseFragment.removeFragment(
                        manager, transaction,
                        animationScreen = animationScreen,
                        isAddBackStack = false,
                        isAnim = false,
                        name = clazzHide.name
                    )
                } else {
                    BaseFragment.hideFragment(
                        manager, transaction,
                        animationScreen = animationScreen,
                        isAddBackStack = false,
                        isAnim = false,
                        name = clazzHide.name
                    )
                }
            }
            BaseFragment.openFragment(
                manager,
                transaction,
                fragment,
                bundle,
                isAddBackStack = true,
                isAnim = true,
                animationScreen = animationScreen,
                id = R.id.content
            )
        }

        /**
         * Same tablet-versus-hide split as openDetailBookingFragment, this time for
         * CreateBookingFragment. data is set through setDataBookingDetail, while customerId and
         * isEdit go into the bundle.
         */
        @JvmStatic
        fun openCreateBookingFragment(
            manager: FragmentManager,
            clazzHide: Class<out BaseFragment>?,
            customerId: Int,
            isEdit: Boolean,
            data: BookingDetail
        ) {
            val transaction = manager.beginTransaction()

            val animationScreen = getAnimationScreenFullOpen()
            val fragment = CreateBookingFragment().apply {
                this.setDataBookingDetail(data)
            }
            // The bundle carries only the two primitive values under CUSTOMER_ID and IS_EDIT. The
            // BookingDetail object is not put into it and reaches the fragment only through the
            // setter above.
            val bundle = Bundle()
            bundle.putInt("CUSTOMER_ID", customerId)
            bundle.putBoolean("IS_EDIT", isEdit)
            if (clazzHide != null) {
                if (ExApplication.checkIsTablet()) {
                    BaseFragment.removeFragment(
                        manager, transaction,
                        animationScreen = animationScreen,
                        isAddBackStack = false,
                        isAnim = false,
                        name = clazzHide.name
                    )
                } else {
                    BaseFragment.hideFragment(
                        manager, transaction,
                        animationScreen = animationScreen,
                        isAddBackStack = false,
                        isAnim = false,
                        name = clazzHide.name
                    )
                }
            }
            BaseFragment.openFragment(
                manager,
                transaction,
                fragment,
                bundle,
                isAddBackStack = true,
                isAnim = true,
                animationScreen = animationScreen,
                id = R.id.content
            )
        }

        /**
         * Returns to the phone home screen. Despite the parameter name, the screen named by
         * clazzHide is removed, not hidden. A new HomePhoneFragment is then opened with the
         * back-stack flag true and the full-open animation.
         */
        @JvmStatic
        fun openHomePhoneFragment(
            manager: FragmentManager, clazzHide: Class<out BaseFragment>?
        ) {
            val transaction = manager.beginTransaction()
            val animationScreen = getAnimationScreenFullOpen()
            if (clazzHide != null) {
                BaseFragment.removeFragment(
                    manager,
                    transaction,
                    animationScreen = animationScreen,
                    isAddBackStack = false,
                    isAnim = false,
                    name = clazzHide.name
                )
            }
            BaseFragment.openFragment(
                manager,
                transaction,
                HomePhoneFragment(),
                null,
                isAddBackStack = true,
                isAnim = true,
                animationScreen = animationScreen,
                id = R.id.content
            )
        }

        /**
         * Opens OrderDetailPhoneFragment with id under order_detail and the caller's position
         * under post_order_detail, and writes no EMPTY_ORDER entry. For example, position 4 and id
         * 120 give order_detail=120 and post_order_detail=4.
         */
        @JvmStatic
        fun onOpenOrderDetailFragment(
            manager: FragmentManager,
            clazzHide: Class<out BaseFragment>?,
            position: Int,
            id: Int
        ) {
            val transaction = manager.beginTransaction()
            val animationScreen = getAnimationScreenFullOpen()
            val bundle = Bundle()
            bundle.putInt("order_detail", id)
            bundle.putInt("post_order_detail", position)
            if (clazzHide != null) {
                BaseFragment.hideFragment(
                    manager,
                    transaction,
                    animationScreen = animationScreen,
                    isAddBackStack = false,
                    isAnim = false,
                    name = clazzHide.name
                )
            }
            BaseFragment.openFragment(
                manager,
                transaction,
                OrderDetailPhoneFragment(),
                bundle,
                isAddBackStack = true,
                isAnim = true,
                animationScreen = animationScreen,
                id = R.id.content
            )
        }

        /**
         * Mirrors openHomePhoneFragment with BookingPhoneFragment. It removes clazzHide if one is
         * given, then opens the booking screen with the back-stack flag true and the full-open
         * animation.
         */
        @JvmStatic
        fun openSchedulePhoneFragment(
            manager: FragmentManager, clazzHide: Class<out BaseFragment>?
        ) {
            val transaction = manager.beginTransaction()
            val animationScreen = getAnimationScreenFullOpen()
            if (clazzHide != null) {
                BaseFragment.removeFragment(
                    manager,
                    transaction,
                    animationScreen = animationScreen,
                    isAddBackStack = false,
                    isAnim = false,
                    name = clazzHide.name
                )
            }
            BaseFragment.openFragment(
                manager,
                transaction,
                BookingPhoneFragment(),
                null,
                isAddBackStack = true,
                isAnim = true,
                animationScreen = animationScreen,
                id = R.id.content
            )
        }

        /**
         * Does nothing unless checkIsTablet returns true. On a tablet, it removes every fragment
         * listed by manager.fragments, each in its own transaction committed with commit(); if the
         * list is empty, no transaction is created.
         */
        @JvmStatic
        fun removeAllFragmentContainTablet(manager: FragmentManager) {
            if (ExApplication.checkIsTablet()) {
                val fragments = manager.fragments
                for (fragment in fragments) {
                    // commit() only schedules the removal on the main thread, so the fragments are
                    // still attached when this method returns. For the same reason, the list being
                    // iterated is not changed by these calls during the loop. commit() throws
                    // IllegalStateException if the manager has already saved its state.
                    manager.beginTransaction().remove(fragment).commit()
                }
            }
        }

        /**
         * Builds a new AnimationScreen on each call from four animation resources, in the order
         * enter_to_left, exit_to_left, enter_to_right, exit_to_right. Callers pass the one
         * instance to both their hide or remove call and their open call.
         */
        @JvmStatic
        fun getAnimationScreenFullOpen(): AnimationScreen {
            return AnimationScreen(
                R.anim.enter_to_left,
                R.anim.exit_to_left,
                R.anim.enter_to_right,
                R.anim.exit_to_right
            )
        }
    }
}
