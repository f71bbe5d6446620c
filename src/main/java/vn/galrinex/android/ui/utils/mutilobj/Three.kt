/*
 * Carries three values of any types together in one mutable holder.
 */
package vn.galrinex.android.ui.utils.mutilobj

/**
 * Not a data class, so equality compares object identity rather than field values.
 */
class Three<T1, T2, T3>(t1: T1, t2: T2, t3: T3) {
    var t1: T1 = t1
    var t2: T2 = t2
    var t3: T3 = t3
}
