/*
 * Three-state result: a success value, an error message, or loading.
 */
package com.core.helper

sealed class Result {
    data class Success<out T : Any?>(val data: T) : Result()
    data class Error(val errorMessage: String) : Result()
    object Loading : Result()
}
