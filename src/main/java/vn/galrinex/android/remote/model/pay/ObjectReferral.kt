/*
 * Plain mutable holder for a referral person's details; every property is nullable and defaults to
 * null.
 */
package vn.galrinex.android.remote.model.pay

class ObjectReferral(
    var id: Int? = null,

    var name: String? = null,

    var mobile: String? = null,

    var commission_type: String? = null,

    var commission_value: String? = null,

    var customer_id: Int? = null,

    var operator_id: Int? = null,

    var type: String? = null
)
