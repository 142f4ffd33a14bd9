/*
 * Compresses images picked in the picture selector with Luban and reports each result back to the
 * selector, keyed by the source string. Each output gets a new CMP_ name that keeps the original
 * extension. Every source gets exactly one callback: the compressed path on success, or null on
 * failure.
 */
package com.brabevio.zmt.thirdparty.picture_select

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

class ImageFileCompressEngine : CompressFileEngine {

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener
    ) {
        Luban.with(context)
            .load(source)
            .ignoreBy(0)
            .setRenameListener {
                // Keeps the extension from the last dot, so "a.b.png" keeps ".png"; a name with no
                // dot gets ".jpg" appended to the generated CMP_ name.
                val indexOf: Int = it.lastIndexOf(".")
                val postfix: String = if (indexOf != -1) it.substring(indexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + postfix
            }
            .filter {
                // A local image path is always compressed; any other path is compressed only when
                // it is not a GIF.
                if (PictureMimeType.isUrlHasImage(it) && !PictureMimeType.isHasHttp(it)) {
                    true
                } else {
                    !PictureMimeType.isUrlHasGif(it)
                }
            }
            .setCompressListener(
                object : OnNewCompressListener {
                    override fun onStart() {}

                    override fun onSuccess(source: String?, compressFile: File?) {
                        call.onCallback(source, compressFile?.absolutePath)
                    }

                    // A failure reports a null path for just this source, and the rest of the
                    // batch carries on.
                    override fun onError(source: String?, e: Throwable?) {
                        call.onCallback(source, null)
                    }
                }
            )
            .launch()
    }
}
