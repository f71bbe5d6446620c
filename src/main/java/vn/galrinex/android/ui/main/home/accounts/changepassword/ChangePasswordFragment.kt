/*
 * Runs the change-password screen. It builds a ChangePasswordPresenter from the application's
 * account interaction and validates the three password fields when the save button is clicked. It
 * then hands them to the presenter, which reports back through finishChangePassword or
 * errorChangePassword. Validation runs in a fixed order (connectivity, empty fields, minimum
 * length, then new-versus-confirm match) and stops at the first failure, marking only that field.
 * Fields are looked up through requireView on every use, so these methods must run while the
 * fragment's view exists.
 */
package vn.galrinex.android.ui.main.home.accounts.changepassword

import android.text.TextUtils
import android.view.View

import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.account.ChangePasswordResponse
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.EditTextNormal
import vn.galrinex.android.ui.utils.ViewUtils

class ChangePasswordFragment : BaseMvpFragmentM<ChangePasswordContact.Presenter>(), ChangePasswordContact.View,
    View.OnClickListener {

    /**
     * Holds the last response from the presenter, stored whether or not its status marks success;
     * it stays null until the first reply arrives.
     */
    var changePasswordResponse: ChangePasswordResponse? = null

    /**
     * Wires the presenter. The application context must be an ExApplication or the cast throws,
     * and mPresenter must be set before any save click reaches changePassword.
     */
    override fun initComponents() {
        val view: ChangePasswordFragment = this
        val activity = requireActivity()
        val mAccountInteraction = (activity.applicationContext as ExApplication).component
            .getAccountCount()
        mPresenter = ChangePasswordPresenter(view, mAccountInteraction)
    }

    override fun findViewByIds() {

    }

    /**
     * Registers this fragment as the save button's listener; onClick dispatches on the view id, so
     * only this button triggers any work.
     */
    override fun setEvents() {
        requireView().findViewById<ButtonNormal>(R.id.btn_save_password).setOnClickListener(this)
    }

    override fun getLayoutMain(): Int {
        return R.layout.fragment_edit_password_tab
    }

    override fun finishChangePassword(response: ChangePasswordResponse) {
        changePasswordResponse = response
        // Only status 1 counts as success. Any other status shows a failure message and leaves the
        // fields filled, though the response is still stored.
        if (response.status == 1) {
            showSuccessMessage(requireContext().getString(R.string.Password_change_success))
            requireView().findViewById<EditTextNormal>(R.id.edt_old_password).text?.clear()
            requireView().findViewById<EditTextNormal>(R.id.edt_new_password).text?.clear()
            requireView().findViewById<EditTextNormal>(R.id.edt_confirm_password).text?.clear()
        } else {
            showMessage(requireContext().getString(R.string.Password_change_failed_incorrect_password))
        }
    }

    /**
     * Any failure, whether from the network or the server, shows the same incorrect-password
     * message, and the fields keep their contents.
     */
    override fun errorChangePassword(error: Throwable) {
        showMessage(requireContext().getString(R.string.Password_change_failed_incorrect_password))
    }

    override fun onClick(v: android.view.View) {
        when (v.id) {
            R.id.btn_save_password -> {
                if (!ViewUtils.checkIfInternetAvailable(requireContext())) {
                    showMessage(R.string.Error_connect_internet)
                } else {
                    // The && short-circuits, so length checks run only once all three fields are
                    // non-empty; for example, an empty old password shows Invalid_password and
                    // never reaches lengthText.
                    if (invalidText() && lengthText()) {
                        val password = requireView().findViewById<EditTextNormal>(R.id.edt_new_password).text.toString()
                        val rePassword =
                            requireView().findViewById<EditTextNormal>(R.id.edt_confirm_password).text.toString()
                        // The values are compared as exact strings, so a difference in case or a
                        // trailing space counts as a mismatch; the confirm field is flagged and
                        // nothing is sent.
                        if (password != rePassword) {
                            showMessage(requireContext().getString(R.string.Retype_password_not_match))
                            requireView().findViewById<EditTextNormal>(R.id.edt_confirm_password).error =
                                requireContext().getString(R.string.Retype_password_not_match)
                        } else {
                            // The confirm value is still passed, even though it already equals the
                            // new password here.
                            mPresenter.changePassword(
                                requireView().findViewById<EditTextNormal>(R.id.edt_old_password).text.toString(),
                                requireView().findViewById<EditTextNormal>(R.id.edt_new_password).text.toString(),
                                requireView().findViewById<EditTextNormal>(R.id.edt_confirm_password).text.toString()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when all three fields have text. It checks old, new, then confirm, and on
     * the first empty one it shows a message, sets that field's error and returns false.
     * Whitespace-only text counts as non-empty.
     */
    fun invalidText(): Boolean {
        if (TextUtils.isEmpty(requireView().findViewById<EditTextNormal>(R.id.edt_old_password).text)) {
            showMessage(requireContext().getString(R.string.Invalid_password))
            requireView().findViewById<EditTextNormal>(R.id.edt_old_password).error =
                requireContext().getString(R.string.Invalid_password)
            return false
        }
        if (TextUtils.isEmpty(requireView().findViewById<EditTextNormal>(R.id.edt_new_password).text)) {
            showMessage(requireContext().getString(R.string.Invalid_password))
            requireView().findViewById<EditTextNormal>(R.id.edt_new_password).error =
                requireContext().getString(R.string.Invalid_password)
            return false
        }
        if (TextUtils.isEmpty(requireView().findViewById<EditTextNormal>(R.id.edt_confirm_password).text)) {
            showMessage(requireContext().getString(R.string.Invalid_confim_password))
            requireView().findViewById<EditTextNormal>(R.id.edt_confirm_password).error =
                requireContext().getString(R.string.Invalid_confim_password)
            return false
        }
        return true
    }

    /**
     * Enforces a minimum of 8 characters per field, in the same old, new, confirm order; a
     * 7-character new password fails here while an 8-character one passes. The old password is
     * held to the same rule.
     */
    fun lengthText(): Boolean {
        if (requireView().findViewById<EditTextNormal>(R.id.edt_old_password).length() < 8) {
            showMessage(requireContext().getString(R.string.Invalid_length))
            requireView().findViewById<EditTextNormal>(R.id.edt_old_password).error =
                requireContext().getString(R.string.Invalid_length)
            return false
        }
        if (requireView().findViewById<EditTextNormal>(R.id.edt_new_password).length() < 8) {
            showMessage(requireContext().getString(R.string.Invalid_length))
            requireView().findViewById<EditTextNormal>(R.id.edt_new_password).error =
                requireContext().getString(R.string.Invalid_length)
            return false
        }
        if (requireView().findViewById<EditTextNormal>(R.id.edt_confirm_password).length() < 8) {
            showMessage(requireContext().getString(R.string.Invalid_length))
            requireView().findViewById<EditTextNormal>(R.id.edt_confirm_password).error =
                requireContext().getString(R.string.Invalid_length)
            return false
        }
        return true
    }
}
