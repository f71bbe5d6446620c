/*
 * Read-only status and message contract, which BaseResponse implements with mutable properties.
 */
package vn.galrinex.android.remote.model.base

interface BaseResponseService {
    val message: String
    val status: Int
}
