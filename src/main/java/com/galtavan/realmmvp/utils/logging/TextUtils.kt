package com.galtavan.realmmvp.utils.logging

/**
 * Internal class, is only used to bypass not mocked method of Android SDK
 */
internal object TextUtils {
    fun isEmpty(str: CharSequence?): Boolean {
        // Null and zero-length text are empty; whitespace-only text is not.
        return str == null || str.isEmpty()
    }
}
