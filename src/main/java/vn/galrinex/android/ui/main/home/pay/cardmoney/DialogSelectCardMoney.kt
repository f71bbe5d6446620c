/*
 * Dialog where the user toggles which member cards are pay defaults. The given list is both the
 * adapter's data and the object that is edited in place. Before any edits, a cloned snapshot is
 * kept. Cancel after a change hands the snapshot back through CallBack, and save after a change
 * only signals the caller, who already holds the edited list.
 */
package vn.galrinex.android.ui.main.home.pay.cardmoney

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.dialog_card_money.*
import vn.galrinex.android.R
import vn.galrinex.android.common.ExApplication
import vn.galrinex.android.remote.model.pay.MemberCard
import vn.galrinex.android.ui.base.dialog.BaseDialog

class DialogSelectCardMoney(
    context: Context,
    val listCardMoney: MutableList<MemberCard>,
    val callback: CallBack
) : BaseDialog(context), CardMoneyAdapter.ICardMoney, View.OnClickListener {

    /**
     * Set by any tap, even a second tap that undoes the first, so cancel or save may report with
     * no net change.
     */
    var isClickChange = false
    /**
     * Filled only in init, so it holds each card's state from when the dialog was built.
     */
    var lisNoChangeSelect: MutableList<MemberCard> = mutableListOf()

    init {
        lisNoChangeSelect.clear()
        // Keep untouched copies so a cancel can restore the original selection
        for (i in 0 until listCardMoney.size) {
            // The cast fails if clone() returns anything other than a MemberCard.
            lisNoChangeSelect.add(listCardMoney[i].clone() as MemberCard)
        }

        rc_view.layoutManager = LinearLayoutManager(context)
        val adapter = CardMoneyAdapter(this)
        rc_view.adapter = adapter
    }

    override fun setEvents() {
        btn_cancel.setOnClickListener(this)
        btn_save.setOnClickListener(this)
    }

    override fun findViewByIds() {

    }

    override fun initComponents() {
        // Only the buttons close the dialog, so one of the callbacks or the dismiss always runs.
        setCanceledOnTouchOutside(false)
        // On phones the dialog fills the screen width; on tablets it keeps its default size.
        if (!ExApplication.checkIsTablet()) {
            window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        }
    }

    override fun getLayoutMain(): Int {
        return R.layout.dialog_card_money
    }

    override fun getCount() = listCardMoney.size

    override fun getDataItem(post: Int) = listCardMoney[post]

    override fun onClickItem(position: Int) {
        isClickChange = true
        // Toggling does not clear other cards, so several cards can be selected at once.
        listCardMoney[position].setSelectPayDefault(!listCardMoney[position].isSelectPayDefault())
        rc_view.adapter?.notifyItemChanged(position)
    }

    override fun onClick(p0: View) {
        when (p0.id) {
            R.id.btn_cancel -> {
                if (isClickChange) {
                    // The caller receives copies, not the edited objects, and must restore its own
                    // list from them.
                    callback.onCancelSave(lisNoChangeSelect)
                }
                dismiss()
            }
            R.id.btn_save -> {
                if (isClickChange) {
                    // No data is passed, because the selection changes are already in
                    // listCardMoney.
                    callback.onSaveEvent()
                }
                dismiss()
            }
        }
    }

    /**
     * Neither method runs when the user closes the dialog without tapping any card.
     */
    interface CallBack {
        fun onSaveEvent()
        fun onCancelSave(listIDRemovePay: MutableList<MemberCard>)
    }
}
