package com.galtavan.realmmvp.utils.logging

/** Controls the level of logging.  */
enum class Level {
    /**
     * Declared from least to most detail; reordering changes each constant's ordinal.
     */
    NONE,
    BASIC,
    HEADERS,
    BODY
}
