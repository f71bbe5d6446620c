package vn.galrinex.android.ui.base.fragment;

import com.galtavan.realmmvp.ui.base.fragment.BaseMvpFragment;
import com.galtavan.realmmvp.utils.action.Action0;

import vn.galrinex.android.remote.interact.interf.IAccountInteraction;
import vn.galrinex.android.remote.interact.interf.IBasePresenterM;
import vn.galrinex.android.ui.utils.ViewUtils;

/**
 * Fragment base of the app's screens: gives the account interaction their presenters are built
 * with, tells whether the fragment is resumed, and runs an action put off until the next resume.
 * Java, so callers can use both isVisibleView and isVisibleView(), actionWhenResume and
 * setActionWhenResume.
 */
public abstract class BaseMvpFragmentM<P extends IBasePresenterM> extends BaseMvpFragment<P> {

    private Action0 actionWhenResume;

    private boolean isVisibleView;

    /**
     * The app's one interaction, the same object as ViewUtils.getAccountInteract.
     */
    public IAccountInteraction getAccountInteractor() {
        return ViewUtils.Companion.getAccountInteract(requireContext());
    }

    public Action0 getActionWhenResume() {
        return actionWhenResume;
    }

    /**
     * Runs at the next onResume, once; a later call replaces an action not yet run.
     */
    public void setActionWhenResume(Action0 actionWhenResume) {
        this.actionWhenResume = actionWhenResume;
    }

    /**
     * True between onResume and onPause.
     */
    public boolean isVisibleView() {
        return isVisibleView;
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleView = true;
        if (actionWhenResume != null) {
            Action0 action = actionWhenResume;
            actionWhenResume = null;
            action.call();
        }
    }

    @Override
    public void onPause() {
        isVisibleView = false;
        super.onPause();
    }
}
