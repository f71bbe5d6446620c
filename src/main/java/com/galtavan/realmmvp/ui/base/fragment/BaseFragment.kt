/*
 * Base for the app's fragments, plus helpers that move fragments in and out of a container. The
 * view lifecycle callbacks forward to the ...Control hooks. mIsDestroyView records whether a view
 * exists: it becomes false when the layout is inflated and true again in onDestroyViewControl.
 * Every progress and message call returns early while it is true. The companion helpers tag each
 * fragment with its class name, so later calls can find it again by that tag.
 */
package com.galtavan.realmmvp.ui.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.galtavan.realmmvp.ui.base.AnimationScreen
import com.galtavan.realmmvp.ui.base.activity.BaseActivity
import com.galtavan.realmmvp.ui.fancytoast.FancyToast

/**
 * Fragment base: inflates getLayoutMain, then runs findViewByIds, initComponents and setEvents once
 * the view exists. Progress shows mProgressBar when a subclass set one; messages are toasts.
 */
abstract class BaseFragment : Fragment(), ViewFragment {
    /**
     * Set by subclasses (also through setMProgressBar); showProgress/hideProgress toggle it.
     */
    var mProgressBar: View? = null
        /**
         * Renamed on the JVM because the generated setter would have the same signature as the
         * explicit setMProgressBar below.
         */
        @JvmName("setProgressBarValue") set

    /**
     * Starts as true, so calls made before onCreateView runs touch no view.
     */
    private var mIsDestroyView = true

    fun setMProgressBar(progressBar: View?) {
        mProgressBar = progressBar
    }

    /**
     * requireActivity throws while the fragment is detached, and the cast throws when the host is
     * not a BaseActivity.
     */
    final override val baseActivity: BaseActivity
        get() = requireActivity() as BaseActivity

    /**
     * A view of this fragment's layout, like Activity.findViewById; only once the view exists.
     */
    fun <T : View> findViewById(@IdRes id: Int): T = requireView().findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return onCreateViewControl(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreatedControl(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Runs before super, so the flag is already true while the view is being torn down.
        onDestroyViewControl()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        onResumeControl()
    }

    override fun onPause() {
        onPauseControl()
        super.onPause()
    }

    /**
     * A subclass that overrides this hook must still clear the flag, or progress and message calls
     * stay disabled. attachToRoot is false because the fragment manager attaches the view itself.
     */
    override fun onCreateViewControl(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mIsDestroyView = false
        return inflater.inflate(getLayoutMain(), container, false)
    }

    /**
     * Runs after onViewCreated's super call, so findViewByIds can already look views up in the
     * inflated layout.
     */
    override fun onViewCreatedControl(view: View?, savedInstanceState: Bundle?) {
        findViewByIds()
        initComponents()
        setEvents()
    }

    override fun onDestroyViewControl() {
        mIsDestroyView = true
    }

    /**
     * Hook for a fragment that can show other data without being recreated.
     */
    override fun reload(bundle: Bundle) {
    }

    override fun onResumeControl() {
    }

    override fun onPauseControl() {
    }

    override fun hideKeyBoard(): Boolean {
        // activity is checked first because baseActivity throws while detached; a detached
        // fragment returns false.
        return activity != null && baseActivity.hideKeyBoard()
    }

    override fun onBackRoot() {
        baseActivity.onBackRoot()
    }

    override fun showProgress() {
        if (mIsDestroyView) return
        // Does nothing when no progress view was set.
        mProgressBar?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        if (mIsDestroyView) return
        mProgressBar?.visibility = View.GONE
    }

    override fun isDestroyView(): Boolean {
        return mIsDestroyView
    }

    override fun showMessage(message: String) {
        if (mIsDestroyView) return
        FancyToast.makeText(requireContext(), message, FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show()
    }

    override fun showMessage(messageId: Int) {
        // Checked before getString, which needs the fragment to be attached.
        if (mIsDestroyView) return
        showMessage(getString(messageId))
    }

    override fun showSuccessMessage(message: String) {
        if (mIsDestroyView) return
        FancyToast.makeText(requireContext(), message, FancyToast.LENGTH_LONG, FancyToast.SUCCESS, false).show()
    }

    override fun showSuccessMessage(messageId: Int) {
        if (mIsDestroyView) return
        showSuccessMessage(getString(messageId))
    }

    /**
     * Transaction helpers. Fragments are tagged with their class name, which is the name that
     * removeFragment/hideFragment look up. removeFragment and hideFragment only add their step to
     * the given transaction; openFragment and replaceFragment complete it and commit it.
     */
    companion object {
        /**
         * The getter form of baseActivity, for subclasses that call getBaseActivity().
         */
        fun ViewFragment.getBaseActivity(): BaseActivity = baseActivity

        @JvmStatic
        fun openFragment(
            manager: FragmentManager,
            transaction: FragmentTransaction,
            fragment: BaseFragment,
            bundle: Bundle?,
            isAddBackStack: Boolean,
            isAnim: Boolean,
            animationScreen: AnimationScreen?,
            id: Int
        ) {
            // A null bundle leaves any arguments the fragment already has.
            if (bundle != null) {
                fragment.arguments = bundle
            }
            setAnimation(transaction, isAnim, animationScreen)
            // The class name is both the tag and the back stack name. Adding one class twice gives
            // two fragments under the same tag, and findFragmentByTag returns just one of them.
            val name = fragment.javaClass.name
            // add keeps any fragment already in the container and puts the new one over it, unlike
            // replaceFragment.
            transaction.add(id, fragment, name)
            if (isAddBackStack) {
                transaction.addToBackStack(name)
            }
            // Allowing state loss lets this commit run after the activity has saved its state, but
            // the change can then be lost if the activity is re-created from that state.
            transaction.commitAllowingStateLoss()
        }

        /**
         * Shows the fragment of clazz already in the manager (after a re-creation, say; it keeps
         * its own arguments), or adds a new one.
         */
        @JvmStatic
        fun openFragment(
            manager: FragmentManager,
            transaction: FragmentTransaction,
            clazz: Class<out BaseFragment>,
            bundle: Bundle?,
            isAddBackStack: Boolean,
            isAnim: Boolean,
            animationScreen: AnimationScreen?,
            id: Int
        ) {
            val current = manager.findFragmentByTag(clazz.name)
            if (current == null) {
                // newInstance needs a public no-argument constructor and throws without one; only
                // this path applies bundle.
                openFragment(manager, transaction, clazz.newInstance(), bundle, isAddBackStack, isAnim, animationScreen, id)
                return
            }
            setAnimation(transaction, isAnim, animationScreen)
            transaction.show(current)
            if (isAddBackStack) {
                transaction.addToBackStack(clazz.name)
            }
            transaction.commitAllowingStateLoss()
        }

        @JvmStatic
        fun replaceFragment(
            manager: FragmentManager,
            transaction: FragmentTransaction,
            animationScreen: AnimationScreen?,
            isAddBackStack: Boolean,
            isAnim: Boolean,
            bundle: Bundle?,
            fragment: BaseFragment,
            id: Int
        ) {
            if (bundle != null) {
                fragment.arguments = bundle
            }
            setAnimation(transaction, isAnim, animationScreen)
            val name = fragment.javaClass.name
            // replace removes every fragment in container id before adding this one. With
            // isAddBackStack, pressing back restores them.
            transaction.replace(id, fragment, name)
            if (isAddBackStack) {
                transaction.addToBackStack(name)
            }
            transaction.commitAllowingStateLoss()
        }

        /**
         * Does nothing when no fragment is tagged name.
         */
        @JvmStatic
        fun removeFragment(
            manager: FragmentManager,
            transaction: FragmentTransaction,
            animationScreen: AnimationScreen?,
            isAddBackStack: Boolean,
            isAnim: Boolean,
            name: String
        ) {
            val fragment = manager.findFragmentByTag(name) ?: return
            setAnimation(transaction, isAnim, animationScreen)
            // Not committed here: the caller commits the transaction, possibly after adding more
            // steps to it.
            transaction.remove(fragment)
            if (isAddBackStack) {
                transaction.addToBackStack(name)
            }
        }

        /**
         * Does nothing when no fragment is tagged name.
         */
        @JvmStatic
        fun hideFragment(
            manager: FragmentManager,
            transaction: FragmentTransaction,
            animationScreen: AnimationScreen?,
            isAddBackStack: Boolean,
            isAnim: Boolean,
            name: String
        ) {
            val fragment = manager.findFragmentByTag(name) ?: return
            setAnimation(transaction, isAnim, animationScreen)
            transaction.hide(fragment)
            if (isAddBackStack) {
                transaction.addToBackStack(name)
            }
        }

        /**
         * The most recently added fragment of the manager that is visible, or null.
         */
        @JvmStatic
        fun getCurrentFragment(manager: FragmentManager): Fragment? {
            // Hidden fragments and fragments without an attached view are skipped.
            return manager.fragments.lastOrNull { it.isVisible }
        }

        private fun setAnimation(transaction: FragmentTransaction, isAnim: Boolean, animationScreen: AnimationScreen?) {
            // Unless isAnim is set and an AnimationScreen is given, the transaction keeps its
            // default animations. Custom animations apply only to steps added after this call,
            // which is why each helper calls it before add, replace, show, remove or hide.
            if (isAnim && animationScreen != null) {
                transaction.setCustomAnimations(
                    animationScreen.enter, animationScreen.exit,
                    animationScreen.popEnter, animationScreen.popExit
                )
            }
        }
    }
}
