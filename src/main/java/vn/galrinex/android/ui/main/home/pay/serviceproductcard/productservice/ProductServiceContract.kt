/*
 * Declares the view and presenter calls for adding a product to an order and reporting a failure.
 */
package vn.galrinex.android.ui.main.home.pay.serviceproductcard.productservice

import com.galtavan.realmmvp.ui.base.BaseViewUI
import vn.galrinex.android.remote.interact.interf.IBasePresenterM

interface ProductServiceContract {
  interface View : BaseViewUI{
    fun errorAddOrderItem(error: Throwable)
  }
  interface Presenter : IBasePresenterM{
    /**
     * memberCardId defaults to null, so callers can name only orderId and productId.
     */
    fun addOrderItem(memberCardId: Int? = null, orderId: Int, productId: Int)
  }
}
