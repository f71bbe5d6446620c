package com.galtavan.realmmvp.utils.logging

import android.util.Log

/**
 * This class represents utils for log
 */
class I protected constructor() {
    /**
     * Throwing here means the class can never be instantiated; use the companion instead.
     */
    init {
        throw UnsupportedOperationException()
    }

    companion object {
        /**
         * Logs a message with the given tag: as info for [Log.INFO], as warning otherwise.
         *
         * @param type Log level, one of the [Log] priority constants
         * @param tag Name of the logger
         * @param msg String that is the log message
         */
        fun log(type: Int, tag: String, msg: String) {
            val logger = java.util.logging.Logger.getLogger(tag)
            // Only Log.INFO maps to INFO; every other priority, including ERROR, is logged as
            // WARNING.
            if (type == Log.INFO) {
                logger.log(java.util.logging.Level.INFO, msg)
            } else {
                logger.log(java.util.logging.Level.WARNING, msg)
            }
        }
    }
}
