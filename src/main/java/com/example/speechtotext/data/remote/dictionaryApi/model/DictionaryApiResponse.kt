/*
 * Models a lookup as loading, as success with a result that may be null and must be checked, or as
 * failure carrying an error message.
 */
package com.example.speechtotext.data.remote.dictionaryApi.model

sealed class DictionaryApiResponse{
      data object LoadingResponse:DictionaryApiResponse()
      data class SuccessFulResponse(val  result:DictionaryResponse<Any>?):DictionaryApiResponse()
      data class FailResponse(val error: String):DictionaryApiResponse()

}
