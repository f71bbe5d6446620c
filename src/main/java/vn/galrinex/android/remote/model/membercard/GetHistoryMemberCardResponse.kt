/*
 * Response whose data is a mutable list of HistoryMemberCard entries.
 */
package vn.galrinex.android.remote.model.membercard

import vn.galrinex.android.remote.model.base.BaseResponse

class GetHistoryMemberCardResponse : BaseResponse<MutableList<HistoryMemberCard>>()
