package com.brabevio.zmt.core.bean

/**
 * States of a view model's submit, shown as the loading dialog, a toast or the login page. The
 * silent kinds carry a type that tells the screen which submit they answer.
 */
abstract class UploadState(val msg: String?) {
    class Uploading(msg: String?) : UploadState(msg)
    class UploadSuccess(msg: String?) : UploadState(msg)
    class UploadError(msg: String?, val code: Int) : UploadState(msg)
    class UploadSlientSuccess(msg: String?, val type: Int) : UploadState(msg)
    class UploadSlientError(msg: String?, val code: Int, val type: Int) : UploadState(msg)
}
