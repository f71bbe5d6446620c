/*
 * A BaseResponse typed with a list of CardNumber records.
 */
package vn.galrinex.android.remote.model.pay

import vn.galrinex.android.remote.model.base.BaseResponse

class CardSoldResponse : BaseResponse<List<CardNumber>>()
