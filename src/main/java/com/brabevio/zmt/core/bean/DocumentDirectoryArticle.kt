/*
 * Mutable holder of an article's nullable title, content and id strings.
 */
package com.brabevio.zmt.core.bean

class DocumentDirectoryArticle {

    var dcaTitle: String? = null
    var dcaContent: String? = null
    var dcaid: String? = null
}
