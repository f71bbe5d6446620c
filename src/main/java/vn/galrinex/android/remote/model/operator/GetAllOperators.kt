package vn.galrinex.android.remote.model.operator

import vn.galrinex.android.remote.model.base.BaseResponse

class GetAllOperators : BaseResponse<List<Operator>>()
