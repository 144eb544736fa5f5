/*
 * Generic request state. Success carries typed data, while error and loading extend
 * ApiState<Nothing>, so covariance lets them fit any ApiState<T>.
 */
package com.example.speechtotext.data.remote

sealed class ApiState<out T> {
    data class OnSuccess<out T>(val data: T) : ApiState<T>()
    data class OnError(val message : String) : ApiState<Nothing>()
    data object Loading : ApiState<Nothing>(){
        override fun toString(): String {
            return "Loading"
        }
    }
}
