/*
 * A Gson TypeToken that keeps the ArrayList<UsedVoucher> element type available for deserializing.
 */
package vn.galrinex.android.ui.main.home.order.detail

import com.google.gson.reflect.TypeToken
import vn.galrinex.android.remote.model.order.UsedVoucher

class UsedVoucherListType: TypeToken<ArrayList<UsedVoucher>>() {

}
