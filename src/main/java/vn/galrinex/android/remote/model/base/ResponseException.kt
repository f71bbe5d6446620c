/*
 * Throwable that carries a message and an integer status code, with ERROR_INTERNET fixed at 100.
 */
package vn.galrinex.android.remote.model.base

class ResponseException(
        message: String,
        val status: Int
) : Throwable(message) {

    companion object {
        val ERROR_INTERNET = 100
    }
}
