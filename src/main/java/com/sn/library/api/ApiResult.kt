/*
 * Wraps a server response; success depends only on status being 200, not on code.
 */
package com.sn.library.api

class ApiResult<T>(
    val status: Int,
    val code: String,
    val msg: String,
    val data: T
) {
    val error get() = Throwable(msg)
    val isSuccess get() = 200 == status
}
