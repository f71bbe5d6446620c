/*
 * A BaseResponse typed with a list of MemberCard records.
 */
package vn.galrinex.android.remote.model.pay

import vn.galrinex.android.remote.model.base.BaseResponse

class GetAllMemberCards : BaseResponse<List<MemberCard>>()
