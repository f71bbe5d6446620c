package vn.galrinex.android.ui.utils.mutilobj

/**
 * Holds 5 values, like Two and Three; a plain class, so fields can be reassigned. a to e read the
 * same values as t1 to t5.
 */
class Five<T1, T2, T3, T4, T5>(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5) {
    var t1: T1 = t1
    var t2: T2 = t2
    var t3: T3 = t3
    var t4: T4 = t4
    var t5: T5 = t5

    val a: T1 get() = t1
    val b: T2 get() = t2
    val c: T3 get() = t3
    val d: T4 get() = t4
    val e: T5 get() = t5
}
