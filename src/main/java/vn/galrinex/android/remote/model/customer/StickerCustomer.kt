/*
 * Builds a one-character sticker label from a customer name.
 */
package vn.galrinex.android.remote.model.customer

import android.text.TextUtils
import vn.galrinex.android.ui.utils.StringUtils

class StickerCustomer(cutomerName: String?) {
    var customerName: String? = null
    var stickerName: String = ""

    init {
        this.customerName = cutomerName
        if (TextUtils.isEmpty(cutomerName)) {
            // Null or empty names get a single space.
            stickerName = " "
        } else {
            // Uses only the first character, e.g. "Nam" gives "N", before StringUtils.append.
            stickerName = StringUtils.Companion.append(cutomerName!!.subSequence(0, 1) as String)
        }
    }
}
