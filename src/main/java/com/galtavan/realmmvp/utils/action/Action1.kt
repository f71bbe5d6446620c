package com.galtavan.realmmvp.utils.action

/**
 * Represents an action to be performed with one param and no return value
 */
fun interface Action1<in Data> : BaseAction {
    /**
     * Because Data is "in", an Action1 of a supertype fits where a subtype is expected.
     */
    fun call(data: Data)
}
