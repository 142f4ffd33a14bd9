/*
 * Mutable holder of three nullable directory strings, all null until assigned.
 */
package com.brabevio.zmt.core.bean

class DocumentDirectory {

    var dcdid: String? = null
    var dcdName: String? = null
    var dcdorder: String? = null
}
