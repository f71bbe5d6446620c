/*
 * Carries two values of any types together; either field can be reassigned later.
 */
package vn.galrinex.android.ui.utils.mutilobj

class Two<T1, T2>(t1: T1, t2: T2) {
    var t1: T1 = t1
    var t2: T2 = t2
}
