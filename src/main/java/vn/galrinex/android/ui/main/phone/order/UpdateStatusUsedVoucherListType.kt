/*
 * Gson type token for parsing a JSON array into ArrayList<UsedVoucher>.
 */
package vn.galrinex.android.ui.main.phone.order

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import vn.galrinex.android.remote.model.order.UsedVoucher

class UpdateStatusUsedVoucherListType : TypeToken<ArrayList<UsedVoucher>>()
