package com.galtavan.realmmvp.utils.action

/**
 * Represents an action to be performed with no params and no return value
 */
fun interface Action0 : BaseAction {
    /**
     * Takes no argument and returns nothing; named call like every other action.
     */
    fun call()
}
