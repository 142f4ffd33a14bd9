/*
 * Mutable holder of three strings, each defaulting to an empty string.
 */
package com.brabevio.zmt.core.bean

class ApplicationInfo {

    var iaatId = ""
    var iaatName = ""
    var iaatClientMessage = ""
}
