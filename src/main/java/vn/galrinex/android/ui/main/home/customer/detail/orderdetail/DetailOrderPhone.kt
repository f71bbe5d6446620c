/*
 * Shows one order's details in a fragment. initComponents reads ORDER_ID from the arguments,
 * builds DetailOrderPresenter, asks it for that order, and attaches a DetailOrderPhoneAdapter to
 * the recycler. When the presenter answers through finishGetListOrderDetail, the response is
 * stored, the header and money fields are filled, and the adapter is told to redraw. The adapter
 * pulls its rows through count and getData, which both read the stored response, so the list stays
 * empty until a response arrives. Failures reach errorGetListOrderDetail and are shown as a
 * message.
 */
package vn.galrinex.android.ui.main.home.customer.detail.orderdetail

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import vn.galrinex.android.R
import vn.galrinex.android.remote.model.order.OrderDetailResponse
import vn.galrinex.android.remote.model.order.OrderItem
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.ui.base.fragment.BaseMvpFragmentM
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils

class DetailOrderPhone : BaseMvpFragmentM<DetailOrderContact.Presenter>(), DetailOrderContact.View,
	DetailOrderPhoneAdapter.IDetailOrderPhoneAdapter, View.OnClickListener {
	/**
	 * Assigned from Bundle.getInt, which returns a plain Int, so the value is never null after
	 * initComponents.
	 */
	private var orderID: Int? = null
	/**
	 * Null until the first successful callback. count, getData and initData all read from this
	 * field.
	 */
	private var orderDetailResponse: OrderDetailResponse? = null

	/**
	 * Stays null until initComponents runs. finishGetListOrderDetail dereferences it with !!.
	 */
	private var mAdapter : DetailOrderPhoneAdapter?=null
	override fun getLayoutMain() = R.layout.fragment_detail_order_phone

	override fun findViewByIds() {

	}

	override fun setEvents() {
		// view!! throws if this runs while the fragment has no view.
		view!!.findViewById<AppCompatImageButton>(R.id.btn_back).setOnClickListener(this)
	}

	override fun initComponents() {
		// A missing ORDER_ID key gives 0, so an order with id 0 is requested when no id was
		// passed.
		orderID = requireArguments().getInt("ORDER_ID")
		mPresenter = DetailOrderPresenter(this, ViewUtils.getAccountInteract(requireContext()))
		// The let always runs, because orderID was just set from a non-null Int.
		orderID?.let { mPresenter.getListOrderDetail(it) }
		val layoutManager = LinearLayoutManager(context)
		mAdapter = DetailOrderPhoneAdapter(this)
		view!!.findViewById<RecyclerView>(R.id.rc_order_detail_phone).layoutManager = layoutManager
		view!!.findViewById<RecyclerView>(R.id.rc_order_detail_phone).adapter = mAdapter
	}



	/**
	 * Only the back button is handled. Clicks from any other view id fall through and do nothing.
	 */
	override fun onClick(v: View?) {
		when (v!!.id) {
			R.id.btn_back -> {
				onBackRoot()
			}
		}
	}

	/**
	 * The data is stored first, then the header fields are filled, and only then is the list
	 * redrawn, so the adapter's count sees the new items.
	 */
	override fun finishGetListOrderDetail(response: OrderDetailResponse) {
		orderDetailResponse = response
		initData()
		mAdapter!!.notifyDataSetChanged()
	}

	/**
	 * Fills every header view from the stored response. It is called only from
	 * finishGetListOrderDetail, after the response is stored.
	 */
	@SuppressLint("SetTextI18n")
	private fun initData() {
		// The response must carry data, createdAt, updatedAt and paymentType
		// non-null; each is read with !! below and throws otherwise.
		val order = orderDetailResponse!!.data!!
		//status
		when {
			// "COMPLETED" and "DRAFT" get their own labels. Any other status shows VOID.
			order.status.equals("COMPLETED") -> {
				view!!.findViewById<TextViewNormal>(R.id.tv_status_detail_order_phone).setText(R.string.COMPLETE)
			}
			order.status.equals("DRAFT") -> {
				view!!.findViewById<TextViewNormal>(R.id.tv_status_detail_order_phone).setText(R.string.DRAFT)
			}
			else -> {
				view!!.findViewById<TextViewNormal>(R.id.tv_status_detail_order_phone).setText(R.string.VOID)
			}
		}
		//id order
		view!!.findViewById<TextViewNormal>(R.id.tv_id_order).text = order.orderId
		//customerName
		if (order.customerId != null) {
			// Orders with a customer id show that customer's name. Orders without one show the
			// walk-in label.
			view!!.findViewById<TextViewNormal>(R.id.tv_customer_name).text = order.customerFullname
		}else{
			view!!.findViewById<TextViewNormal>(R.id.tv_customer_name).text = resources.getString(R.string.Walkin)
		}
		//customerPhone
		view!!.findViewById<TextViewNormal>(R.id.tv_customer_phone).text = order.customerPhone
		//createByName
		view!!.findViewById<TextViewNormal>(R.id.tv_created_by_name_detail_order_phone).text = order.createdByName
		//createAt
		view!!.findViewById<TextViewNormal>(R.id.tv_created_at_detail_order_phone)
				.text = DateUtils.converFormatDate(order.createdAt!!, DateUtils.PATERNDATE_TIME)
		//updateByName
		view!!.findViewById<TextViewNormal>(R.id.tv_update_by_name_detail_order_phone).text = order.updatedByName
		//updateAt
		view!!.findViewById<TextViewNormal>(R.id.tv_update_at_detail_order_phone)
				.text = DateUtils.converFormatDate(order.updatedAt!!, DateUtils.PATERNDATE_TIME)
		//completeByName
		view!!.findViewById<TextViewNormal>(R.id.tv_complete_by_name_detail_order_phone).text = order.completedByName
		//completeAt
		view!!.findViewById<TextViewNormal>(R.id.tv_complete_at_detail_order_phone)
				.text = order.completedAt?.let { DateUtils.converFormatDate(it, DateUtils.PATERNDATE_TIME) } ?: ""
		//subTotal
		view!!.findViewById<TextViewNormal>(R.id.tv_subtotal_detail_order_phone).text = StringUtils.onFormatMoney(order.subtotal)
		//discount
		view!!.findViewById<TextViewNormal>(R.id.tv_discount_detail_order_phone).text = StringUtils.onFormatMoney(order.discount)
		//texPercent
		view!!.findViewById<TextViewNormal>(R.id.tv_percent_detail_order_phone).text = "(" + order.taxPercent + "%)"
		//texAmount
		view!!.findViewById<TextViewNormal>(R.id.tv_tax_amount_detail_order_phone).text = StringUtils.onFormatMoney(order.taxAmount)
		//total
		view!!.findViewById<TextViewNormal>(R.id.tv_total_detail_order_phone).text = StringUtils.onFormatMoney(order.total)
		//amountPaid
		view!!.findViewById<TextViewNormal>(R.id.tv_amount_paid_detail_order_phone).text = StringUtils.onFormatMoney(order.amountPaid.toString())
		//return customer
		if (order.debt != null && order.debt!! > 0) {
			// A positive debt replaces the change row: the title becomes the debt label, and both
			// the title and the amount turn red.
			view!!.findViewById<TextViewNormal>(R.id.tv_title_return).text = resources.getString(R.string.Debt_Amount)
			view!!.findViewById<TextViewNormal>(R.id.tv_return_detail_order_phone).text = StringUtils.onFormatMoney(order.debt!!)
			view!!.findViewById<TextViewNormal>(R.id.tv_title_return).setTextColor(resources.getColor(R.color.red_500))
			view!!.findViewById<TextViewNormal>(R.id.tv_return_detail_order_phone).setTextColor(resources.getColor(R.color.red_500))
		} else {
			// Change is amountPaid minus total. For example, paid 100 and total 80 shows 20 in
			// blue. If less was paid and there is no positive debt, the difference is negative.
			val changeAmount = order.amountPaid - order.total
			view!!.findViewById<TextViewNormal>(R.id.tv_title_return).text = resources.getString(R.string.Return_customer)
			view!!.findViewById<TextViewNormal>(R.id.tv_return_detail_order_phone).text = StringUtils.onFormatMoney(changeAmount)
			view!!.findViewById<TextViewNormal>(R.id.tv_title_return).setTextColor(resources.getColor(R.color.black))
			view!!.findViewById<TextViewNormal>(R.id.tv_return_detail_order_phone).setTextColor(resources.getColor(R.color.blue_100))
		}
		//paymentType
		view!!.findViewById<TextViewNormal>(R.id.tv_payment_type_detail_order_phone).text=StringUtils.onShowTextPaymentType(order.paymentType!!)
		//useCard

		if(order.totalAmountCard != null && order.totalAmountCard!! > 0.0){
			// A positive card amount is shown with a leading minus sign. A null or zero amount
			// shows a formatted 0.0.
			view!!.findViewById<TextViewNormal>(R.id.tv_use_card_detail_order_phone).text = "-"+ StringUtils.onFormatMoney(order.totalAmountCard!!)
		}else{
			view!!.findViewById<TextViewNormal>(R.id.tv_use_card_detail_order_phone).text = StringUtils.onFormatMoney(0.0)
		}

		if(order.note.isNullOrEmpty()){
			// The note row is hidden when the note is null or empty, and shown with its text
			// otherwise.
			view!!.findViewById<LinearLayout>(R.id.rl_order_note).visibility = View.GONE
		}else{
			view!!.findViewById<LinearLayout>(R.id.rl_order_note).visibility = View.VISIBLE
			view!!.findViewById<TextViewNormal>(R.id.tv_order_note).text=order.note
		}
	}

	override fun errorGetListOrderDetail(error: Throwable) {
		// An error with no message shows its string form.
		showMessage(error.message ?: error.toString())
	}

	override val count: Int get() {
		// Returns 0 before any response arrives. After that, the response's data and orderItems
		// must be non-null.
		orderDetailResponse ?: return 0
		return orderDetailResponse!!.data!!.orderItems!!.size
	}

	override fun getData(position: Int): OrderItem {
		// position must be below count, and the item at that position must be non-null, or this
		// throws.
		return orderDetailResponse!!.data!!.orderItems!![position]!!
	}
}
