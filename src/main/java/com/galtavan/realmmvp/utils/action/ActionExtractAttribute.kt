package com.galtavan.realmmvp.utils.action

/**
 * Extract sub par attribute from par
 */
fun interface ActionExtractAttribute<in Obj, out Attribute> : BaseAction {
    /**
     * Obj is only consumed and Attribute only returned, which the in and out modifiers enforce.
     */
    fun extract(o: Obj): Attribute
}
