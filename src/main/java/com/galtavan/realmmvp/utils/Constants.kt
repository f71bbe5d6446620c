/*
 * Holds app-wide constants in an interface's companion object: a debug switch, an animation
 * duration, and string keys for extras passed between activities or inside bundles.
 */
package com.galtavan.realmmvp.utils

interface Constants {
    companion object {
        /**
         * Switch debug
         */
        val DEBUG = true
        val DURATION_ANIMATION = 400

        /**
         * KEY TRANSFER DATA ACTIVITY
         */
        val KEY_ID = "KEY_ID"
        val KEY_ID_NOTÌICATION = "id"
        val KEY_DATA = "KEY_DATA"
        val KEY_IS_NOTIFICATION = "KEY_IS_NOTIFICATION"

        /**
         * KEY TRANSFER BUNDLE
         */
        val KEY_BUNDLE = "KEY_BUNDLE"
    }
}
