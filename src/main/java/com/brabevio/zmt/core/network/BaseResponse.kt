package com.brabevio.zmt.core.network

/**
 * The envelope of every answer of the back end: code "0000" is success, "401" an expired or
 * unknown session; msg says what went wrong.
 */
class BaseResponse<out T>(val code: String?, val msg: String?, val data: T?) {
    fun isSuccess(): Boolean = code == "0000"
}
