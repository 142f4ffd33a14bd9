package com.brabevio.zmt.core.dto

/**
 * A request for one page of a list, pages numbered from 1.
 */
open class PageDTO(var currPage: Int, var pageSize: Int) : BaseDTO() {
    constructor(memberId: String, currPage: Int, pageSize: Int) : this(currPage, pageSize) {
        this.memberId = memberId
    }
}
