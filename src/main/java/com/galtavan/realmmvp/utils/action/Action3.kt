package com.galtavan.realmmvp.utils.action

/**
 * Represents an action to be performed with three params and no return value
 */
interface Action3<in Data1, in Data2, in Data3> : BaseAction {
    /**
     * Takes three contravariant inputs and uses the same call name as the other actions.
     */
    fun call(data1: Data1, data2: Data2, data3: Data3)
}
