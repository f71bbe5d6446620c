package com.galtavan.realmmvp.utils.permission

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Runtime permissions for fragments. The fragment gets the answer in onRequestPermissionsResult
 * (checkPermissionFinish) or, after the app's settings screen, in onActivityResult
 * (checkPermissionOnResult), both with the request code given to checkPermission.
 */
object PermissionGrantUtils {

    /**
     * True when all permissions are granted already. Otherwise asks for the missing ones, or, when
     * isOpenSetting and one of them was refused for good ("don't ask again"), opens the app's
     * settings screen; returns false.
     */
    @JvmStatic
    fun checkPermission(fragment: Fragment, permissions: Array<String>, requestCode: Int, isOpenSetting: Boolean): Boolean {
        val context = fragment.requireContext()
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            return true
        }
        val refusedForGood = missing.any {
            SharedPfPermissionUtils.isRequested(context, it) && !fragment.shouldShowRequestPermissionRationale(it)
        }
        if (isOpenSetting && refusedForGood) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            fragment.startActivityForResult(intent, requestCode)
        } else {
            missing.forEach { SharedPfPermissionUtils.setRequested(context, it) }
            fragment.requestPermissions(missing.toTypedArray(), requestCode)
        }
        return false
    }

    /**
     * From onRequestPermissionsResult: true when every asked permission was granted.
     */
    @JvmStatic
    fun checkPermissionFinish(fragment: Fragment, permissions: Array<out String>, grantResults: IntArray): Boolean {
        return permissions.isNotEmpty() && grantResults.size == permissions.size &&
                grantResults.all { it == PackageManager.PERMISSION_GRANTED }
    }

    /**
     * From onActivityResult: true when all permissions are granted now.
     */
    @JvmStatic
    fun checkPermissionOnResult(fragment: Fragment, permissions: Array<String>): Boolean {
        val context = fragment.context ?: return false
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
