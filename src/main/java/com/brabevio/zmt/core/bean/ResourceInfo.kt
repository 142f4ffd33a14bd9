package com.brabevio.zmt.core.bean

/**
 * A resource named by a <res .../> tag in rich text: a picture (type "0") or a quoted article or
 * video (type "1" or "3").
 */
class ResourceInfo {
    var key: String? = null
    var name: String? = null
    var fileSize: String? = null
    var url: String? = null
    var type: String? = null
    var ftTargetObjType: Int? = null
    var title: String? = null
    var author: String? = null
}
