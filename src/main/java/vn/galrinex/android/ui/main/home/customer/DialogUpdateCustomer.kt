/*
 * Declares a bare Dialog subclass for the given context with nothing added.
 */
package vn.galrinex.android.ui.main.home.customer

import android.app.Dialog
import android.content.Context

class DialogUpdateCustomer(context: Context) : Dialog(context)
