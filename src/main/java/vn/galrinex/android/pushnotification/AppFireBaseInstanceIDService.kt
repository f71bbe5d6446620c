/*
 * Passes each token the base service hands to sendRegistrationToServer on to
 * SharedPfPermissionUtils.saveDeviceToken, with the application context.
 */
package vn.galrinex.android.pushnotification

import com.galtavan.realmmvp.pushnotification.BaseFireBaseInstanceIDService
import com.galtavan.realmmvp.utils.permission.SharedPfPermissionUtils

import vn.galrinex.android.common.ExApplication

class AppFireBaseInstanceIDService : BaseFireBaseInstanceIDService() {

    override fun sendRegistrationToServer(token: String?) {
        // A null token throws here, because !! fails before anything is saved.
        SharedPfPermissionUtils.saveDeviceToken(ExApplication.context, token!!)
    }
}
