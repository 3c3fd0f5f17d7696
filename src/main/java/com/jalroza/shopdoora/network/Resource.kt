/*
 * Wraps a result with a status: SUCCESS carries data, ERROR carries errorMsg, and LOADING marks a
 * pending call; the private constructor forces use of the factories.
 */
package com.jalroza.shopdoora.network

class Resource<T> private constructor(
    val status: Status,
    val data: T?,
    val errorMsg: String?
) {
    enum class Status {
        SUCCESS, ERROR, LOADING
    }

    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)
        fun <T> error(message: String?, data: T? = null): Resource<T> = Resource(Status.ERROR, null, message)
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
