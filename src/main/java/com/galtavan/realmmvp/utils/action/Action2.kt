package com.galtavan.realmmvp.utils.action

/**
 * Represents an action to be performed with two params and no return value
 */
interface Action2<in Data1, in Data2> : BaseAction {
    /**
     * Both inputs are contravariant, so wider implementations substitute for narrower ones.
     */
    fun call(data1: Data1, data2: Data2)
}
