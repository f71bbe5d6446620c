/*
 * Keeps a few values in one private SharedPreferences file; every method opens it by name through
 * preferences, and writes use apply, which commits in the background.
 */
package com.galtavan.realmmvp.utils.permission

import android.content.Context

/**
 * SharedPreferences of the library: the device's push token and the runtime permissions already
 * asked for once.
 */
object SharedPfPermissionUtils {
    private const val PREFERENCES_NAME = "realmmvp_permission"
    private const val KEY_DEVICE_TOKEN = "KEY_DEVICE_TOKEN"
    private const val KEY_REQUESTED = "KEY_REQUESTED_"

    @JvmStatic
    fun saveDeviceToken(context: Context, token: String) {
        preferences(context).edit().putString(KEY_DEVICE_TOKEN, token).apply()
    }

    @JvmStatic
    fun isRequested(context: Context, permission: String): Boolean {
        // One key per permission, the prefix followed by the permission name; a permission never
        // set reads false.
        return preferences(context).getBoolean(KEY_REQUESTED + permission, false)
    }

    @JvmStatic
    fun setRequested(context: Context, permission: String) {
        preferences(context).edit().putBoolean(KEY_REQUESTED + permission, true).apply()
    }

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
}
