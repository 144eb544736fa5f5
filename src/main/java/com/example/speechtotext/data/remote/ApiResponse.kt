/*
 * Models a request's outcome as loading, a successful string result, or a string error; the
 * loading object prints as its bare name.
 */
package com.example.speechtotext.data.remote

sealed class ApiResponse {
    data object LoadingResponse : ApiResponse() {
        override fun toString(): String {
            return "LoadingResponse"
        }
    }

    data class SuccessFulResponse(
        val result: String
    ) : ApiResponse()

    data class FailResponse(
        val error: String
    ) : ApiResponse()
}
