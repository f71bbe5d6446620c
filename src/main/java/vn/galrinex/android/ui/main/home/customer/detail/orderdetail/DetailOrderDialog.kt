/*
 * Shows one order, chosen by the id passed at construction, in a dialog with its header, totals
 * and line items. initComponents creates the presenter, reads the local locations and attaches the
 * adapter. The response arrives in finishGetListOrderDetail, which stores it, fills the header
 * views through initData and refreshes the list. The dialog is also the adapter's data source, so
 * getCount and getData read the stored response as a UserOrder. initComponents must run before any
 * response arrives, because that path uses mAdater and locationSalon.
 */
package vn.galrinex.android.ui.main.home.customer.detail.orderdetail

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import vn.galrinex.android.R
import vn.galrinex.android.remote.model.login.Location
import vn.galrinex.android.remote.model.order.OrderDetailResponse
import vn.galrinex.android.remote.model.order.OrderItem
import vn.galrinex.android.remote.model.order.UserOrder
import vn.galrinex.android.ui.base.dialog.BaseDialog
import vn.galrinex.android.ui.customview.text.ButtonNormal
import vn.galrinex.android.ui.customview.text.TextViewNormal
import vn.galrinex.android.ui.utils.DateUtils
import vn.galrinex.android.ui.utils.StringUtils
import vn.galrinex.android.ui.utils.ViewUtils

class DetailOrderDialog(context: Context, val idOrder: Int) : BaseDialog(context),
  DetailOrderContact.View, DetailOrderAdapter.IDetailOrderAdapter {
  /**
   * This stays null until a successful response arrives. Until then getCount returns 0, so the
   * list starts empty.
   */
  private var orderDetailResponse: OrderDetailResponse? = null
  /**
   * Read once in initComponents, and used only to turn the order's locationId into a location
   * name.
   */
  private lateinit var locationSalon : List<Location>
  private lateinit var mPresenter : DetailOrderContact.Presenter
  private var mAdater: DetailOrderAdapter? = null
  
  override fun getLayoutMain(): Int = R.layout.dialog_detail_order
  
  override fun findViewByIds() {
    
  }
  
  override fun setEvents() {
    findViewById<ButtonNormal>(R.id.btn_close).setOnClickListener { dismiss() }
  }
  
  init {
    mPresenter.getListOrderDetail(idOrder)
  }
  
  override fun initComponents() {
    mPresenter = DetailOrderPresenter(this,
      ViewUtils.getAccountInteract(context))
    locationSalon = mPresenter.accountInteract.getLocationListLocalAtFreeThread()

    // Passing this makes the dialog the adapter's data source.
    mAdater = DetailOrderAdapter(this)
    val manager = LinearLayoutManager(context)
    findViewById<RecyclerView>(R.id.rc_order_detail).layoutManager = manager
    findViewById<RecyclerView>(R.id.rc_order_detail).adapter = mAdater
  }

  override fun finishGetListOrderDetail(response: OrderDetailResponse) {
    orderDetailResponse = response
    initData()
    // The adapter keeps no copy of the data, so without this call the list would keep the empty
    // count it read before the response.
    mAdater!!.notifyDataSetChanged()
  }
  
  private fun initData() {
    val data = orderDetailResponse!!.data
    // If the response data is not a UserOrder, this cast throws a ClassCastException.
    val orderData = data as UserOrder
    
    // "COMPLETED" maps to COMPLETE and "DRAFT" maps to DRAFT. Any other status is shown as VOID.
    if (orderData.status.equals("COMPLETED")) {
      findViewById<TextViewNormal>(R.id.tv_status).setText(R.string.COMPLETE)
    } else if (orderData.status.equals("DRAFT")) {
      findViewById<TextViewNormal>(R.id.tv_status).setText(R.string.DRAFT)
    } else {
      findViewById<TextViewNormal>(R.id.tv_status).setText(R.string.VOID)
    }
    
    findViewById<TextViewNormal>(R.id.tv_order_id).text = orderData.orderId
    findViewById<TextViewNormal>(R.id.tv_name_customer).text = orderData.customerFullname
    findViewById<TextViewNormal>(R.id.tv_created_by_name).text = orderData.createdByName
  
    // createdAt, updatedAt and paymentType are asserted non-null; a null one throws
    // here.
    val createdAt = DateUtils.converFormatDate(orderData.createdAt!!, DateUtils.PATERNDATE_TIME)
    findViewById<TextViewNormal>(R.id.tv_created_at).text = createdAt
    findViewById<TextViewNormal>(R.id.tv_update_by_name).text = orderData.updatedByName
  
    val updatedAt = DateUtils.converFormatDate(orderData.updatedAt!!, DateUtils.PATERNDATE_TIME)
    findViewById<TextViewNormal>(R.id.tv_update_at).text = updatedAt
    
    findViewById<TextViewNormal>(R.id.tv_complete_by_name).text = orderData.completedByName
    // Unlike the dates above, completedAt is optional. When it is null, the view's text is set to
    // null instead of throwing.
    val completeAt = orderData.completedAt?.let { DateUtils.converFormatDate(it, DateUtils.PATERNDATE_TIME) }
    findViewById<TextViewNormal>(R.id.tv_complete_at).text = completeAt
    findViewById<TextViewNormal>(R.id.tv_subtotal).text = StringUtils.onFormatMoney(orderData.subtotal.toString())
    findViewById<TextViewNormal>(R.id.tv_discount).text = StringUtils.onFormatMoney(orderData.discount.toString())

    // The minus sign is added only for a nonzero card amount, so zero never shows as "-0". For
    // example, 50000.0 is shown as "-" followed by the formatted 50000.0.
    if (orderData.totalAmountCard != 0.0)
      findViewById<TextViewNormal>(R.id.tv_use_card).text = "-${StringUtils.onFormatMoney(orderData.totalAmountCard.toString())}"
    else
      findViewById<TextViewNormal>(R.id.tv_use_card).text = StringUtils.onFormatMoney(orderData.totalAmountCard.toString())

    // The percent is shown unformatted, so a tax percent of 10 appears as "(10%)".
    findViewById<TextViewNormal>(R.id.tv_percent).text = "(${orderData.taxPercent}%)"
    findViewById<TextViewNormal>(R.id.tv_tax_amount).text = StringUtils.onFormatMoney(orderData.taxAmount.toString())
    findViewById<TextViewNormal>(R.id.tv_total).text = StringUtils.onFormatMoney(orderData.total.toString())
    findViewById<TextViewNormal>(R.id.tv_amount_paid).text = StringUtils.onFormatMoney(orderData.amountPaid.toString())

    // This is the change due to the customer. For example, paid 200000 with total 180000 gives
    // 20000; paying less than the total gives a negative value.
    val returnCustomer : Double = orderData.amountPaid - orderData.total
    findViewById<TextViewNormal>(R.id.tv_return).text = StringUtils.onFormatMoney(returnCustomer.toString())
    findViewById<TextViewNormal>(R.id.tv_payment_type).text = StringUtils.onShowTextPaymentType(orderData.paymentType!!)
    
    // Every location is checked. If several share the id, the last match wins. If none match, or
    // locationId is null, tv_location keeps its layout text.
    for (location in locationSalon) {
      val id = location.id
      if (orderData.locationId != null && id == orderData.locationId) {
        findViewById<TextViewNormal>(R.id.tv_location).text = location.name
      }
    }
  }
  
  override fun errorGetListOrderDetail(error: Throwable) {
    // If the error has no message, its toString is shown instead.
    showMessage(error.message ?: error.toString())
  }

  override fun getCount(): Int {
    if (orderDetailResponse == null) {
      return 0
    }

    val data = orderDetailResponse!!.data
    val orderData = data as UserOrder
    // The item count comes from the stored response's orderItems.
    return orderData.orderItems.size
  }

  override fun getData(position: Int): OrderItem {
    val data = orderDetailResponse!!.data
    val orderData = data as UserOrder
    // The position indexes orderItems directly, and a null entry throws here.
    return orderData.orderItems[position]!!
  }
}
