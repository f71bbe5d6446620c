/*
 * A BaseResponse typed with a list of Bank records.
 */
package vn.galrinex.android.remote.model.pay

import vn.galrinex.android.remote.model.base.BaseResponse

class BankResponse : BaseResponse<List<Bank>>()
