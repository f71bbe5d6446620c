/*
 * Shows one customer note in five text fields, lets the user edit it and sends it to the presenter
 * for saving. customerId, mode and customerNote must be set before initComponents runs, because
 * that is when they are read and the fields are filled. On save, the field texts are copied back
 * into customerNote and passed to CustomerNoteDetailsPresenter. The result comes back through
 * finishSaveCustomerNote or errorSaveCustomerNote; on success the first notifies mListener and
 * goes back.
 */
package vn.galrinex.android.ui.main.home.customer.detail.customernote.details

import android.view.View

import androidx.appcompat.widget.AppCompatImageButton

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.customer.SaveCustomerNoteResponse
import vn.galrinex.android.remote.model.customer.customernote.CustomerNote
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.EditTextInputNormal
import vn.galrinex.android.ui.utils.ViewUtils

class CustomerNoteDetailsFragment : BaseMvpFragmentM<ICustomerNoteDetails.Presenter>(), View.OnClickListener,
    ICustomerNoteDetails.View {

    /**
     * Notified only after a save whose response has status 1; when null, nobody is notified.
     */
    var mListener: ISaveCustomerNoteListener? = null

    var customerId: Int = 0
    /**
     * Only the exact string "CREATE_MODE" changes behaviour; this default and any other value keep
     * customerNote as supplied.
     */
    var mode: String = "EDIT_MODE"
    /**
     * Edited in place: validateAndBindData writes the field texts into this same object, so
     * anything holding it sees the edits even if the save later fails.
     */
    var customerNote: CustomerNote? = null

    var edtPrimaryNoteContent: EditTextInputNormal? = null
    var edtAdditionalNoteContent1: EditTextInputNormal? = null
    var edtAdditionalNoteContent2: EditTextInputNormal? = null
    var edtAdditionalNoteContent3: EditTextInputNormal? = null
    var edtAdditionalNoteContent4: EditTextInputNormal? = null

    override fun getLayoutMain(): Int {
        return R.layout.fragment_customer_note_details
    }

    override fun findViewByIds() {
        edtPrimaryNoteContent = requireView().findViewById(R.id.edt_note_content)
        edtAdditionalNoteContent1 = requireView().findViewById(R.id.edt_additional_note_content_1)
        edtAdditionalNoteContent2 = requireView().findViewById(R.id.edt_additional_note_content_2)
        edtAdditionalNoteContent3 = requireView().findViewById(R.id.edt_additional_note_content_3)
        edtAdditionalNoteContent4 = requireView().findViewById(R.id.edt_additional_note_content_4)
    }

    override fun setEvents() {
        requireView().findViewById<AppCompatImageButton>(R.id.btn_back).setOnClickListener(this)
        requireView().findViewById<ButtonNormal>(R.id.btn_save_customer_note).setOnClickListener(this)
    }

    override fun initComponents() {
        // The presenter is created before the fields are filled, and it must exist before a save
        // click, which calls mPresenter without a check.
        mPresenter = CustomerNoteDetailsPresenter(this, ViewUtils.getAccountInteract(requireContext()))

        //init data
        initCustomerNoteData()
    }

    private fun initCustomerNoteData() {
        // Create mode discards any supplied note, so the fields start from the values of a new
        // CustomerNote.
        if (mode == "CREATE_MODE") {
            customerNote = CustomerNote()
        }

        if (customerNote != null) {
            requireView().findViewById<EditTextInputNormal>(R.id.edt_note_content).setText(customerNote!!.content)
            requireView().findViewById<EditTextInputNormal>(R.id.edt_additional_note_content_1)
                .setText(customerNote!!.content1)
            requireView().findViewById<EditTextInputNormal>(R.id.edt_additional_note_content_2)
                .setText(customerNote!!.content2)
            requireView().findViewById<EditTextInputNormal>(R.id.edt_additional_note_content_3)
                .setText(customerNote!!.content3)
            requireView().findViewById<EditTextInputNormal>(R.id.edt_additional_note_content_4)
                .setText(customerNote!!.content4)
        } else {
            // With no note in edit mode, all five fields are blanked.
            requireView().findViewById<EditTextInputNormal>(R.id.edt_note_content).setText("")
            requireView().findViewById<EditTextInputNormal>(R.id.edt_additional_note_content_1).setText("")
            requireView().findViewById<EditTextInputNormal>(R.id.edt_additional_note_content_2).setText("")
            requireView().findViewById<EditTextInputNormal>(R.id.edt_additional_note_content_3).setText("")
            requireView().findViewById<EditTextInputNormal>(R.id.edt_additional_note_content_4).setText("")
        }
    }

    override fun onClick(v: View?) {
        // A null view would throw here.
        when (v!!.id) {
            R.id.btn_back -> {
                hideKeyBoard()
                onBackRoot()
            }
            R.id.btn_save_customer_note -> {
                hideKeyBoard()
                // Binding first guarantees that customerNote is non-null, so the !! on the next
                // line cannot fail.
                validateAndBindData()
                mPresenter.saveCustomerNote(customerNote!!)
            }
        }
    }

    /**
     * Creates a note if none exists, then copies customerId and all five field texts into it; an
     * empty field becomes an empty string, not null.
     */
    fun validateAndBindData() {

        if (customerNote == null) {
            customerNote = CustomerNote()
        }

        customerNote!!.customerId = customerId

        customerNote!!.content =
            requireView().findViewById<EditTextInputNormal>(R.id.edt_note_content).text.toString()
        customerNote!!.content1 =
            requireView().findViewById<EditTextInputNormal>(R.id.edt_additional_note_content_1).text.toString()
        customerNote!!.content2 =
            requireView().findViewById<EditTextInputNormal>(R.id.edt_additional_note_content_2).text.toString()
        customerNote!!.content3 =
            requireView().findViewById<EditTextInputNormal>(R.id.edt_additional_note_content_3).text.toString()
        customerNote!!.content4 =
            requireView().findViewById<EditTextInputNormal>(R.id.edt_additional_note_content_4).text.toString()
    }

    override fun finishSaveCustomerNote(response: SaveCustomerNoteResponse) {
        // Only status 1 counts as saved, and the listener is told before navigating back. Any
        // other status leaves the screen open with the edits still in the fields, so the user can
        // try again.
        if (response.status == 1) {
            showSuccessMessage("C\u1eadp nh\u1eadt th\u00e0nh c\u00f4ng")
            mListener?.onSaveCustomerNoteSuccess()
            onBackRoot()
        } else {
            showMessage("L\u1ed7i kh\u00f4ng l\u01b0u \u0111\u01b0\u1ee3c ghi ch\u00fa")
        }
    }

    override fun errorSaveCustomerNote(error: Throwable) {
        // When the throwable has no message, this falls back to the same fixed text used for a
        // status other than 1.
        if (error.message != null) {
            showMessage(error.message!!)
        } else {
            showMessage("L\u1ed7i kh\u00f4ng l\u01b0u \u0111\u01b0\u1ee3c ghi ch\u00fa")
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    fun setSaveCustomerNoteListener(listener: ISaveCustomerNoteListener?) {
        this.mListener = listener
    }


    interface ISaveCustomerNoteListener {

        fun onSaveCustomerNoteSuccess()
    }
}
