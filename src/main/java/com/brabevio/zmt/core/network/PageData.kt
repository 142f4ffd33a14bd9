package com.brabevio.zmt.core.network

/**
 * One page of a list: its records, the number of records in all and the number of pages.
 */
class PageData<T> {
    var records: MutableList<T>? = null
    var total: Int? = null
    var pages: Int? = null
}
