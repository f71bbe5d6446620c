/*
 * Wraps the JSON "notes" array; noteList stays null when it is absent.
 */
package vn.galrinex.android.remote.model.customer.customernote

import com.google.gson.annotations.SerializedName

open class ListCustomerNote {
    @SerializedName("notes")
    var noteList: MutableList<CustomerNote>? = null
}
