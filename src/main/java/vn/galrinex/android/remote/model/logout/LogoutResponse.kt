/*
 * Logout response whose data type, LogoutData, is an empty class without fields.
 */
package vn.galrinex.android.remote.model.logout

import vn.galrinex.android.remote.model.base.BaseResponse

class LogoutResponse : BaseResponse<LogoutResponse.Companion.LogoutData>() {
    companion object {
        class LogoutData
    }
}
