package com.brabevio.zmt.core.dto

/**
 * Base of the request bodies; the member is also known to the server by the X-TOKEN header.
 */
open class BaseDTO {
    var memberId: String? = null
}
