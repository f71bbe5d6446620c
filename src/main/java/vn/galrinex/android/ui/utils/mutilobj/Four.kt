package vn.galrinex.android.ui.utils.mutilobj

/**
 * Holds 4 values, like Two and Three; a plain class, so fields can be reassigned.
 */
class Four<T1, T2, T3, T4>(t1: T1, t2: T2, t3: T3, t4: T4) {
    var t1: T1 = t1
    var t2: T2 = t2
    var t3: T3 = t3
    var t4: T4 = t4
}
