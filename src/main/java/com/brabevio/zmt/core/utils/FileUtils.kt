/*
 * Turns a Uri into a local File. File-scheme Uris map straight to their path, content-scheme Uris
 * are copied into the external cache directory and the copy is returned, and any other scheme
 * gives null. For content Uris, the name comes from a display-name query, or else from the current
 * time plus the MIME type's extension. That name is checked against the cache directory, the
 * directory is emptied, and then the stream is copied.
 */
package com.brabevio.zmt.core.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {


    @Throws(IOException::class)
    fun getFileFromURI(context: Context, uri: Uri): File? {
        when {
            uri.scheme == ContentResolver.SCHEME_FILE -> {
                return File(requireNotNull(uri.path))
            }
            uri.scheme == ContentResolver.SCHEME_CONTENT -> {
                val contentResolver = context.contentResolver
                var displayName: String? = null
                // 查询文件名
                val cursor = contentResolver.query(uri, null, null, null, null)
                cursor?.use {
                    if (it.moveToFirst()) {
                        displayName =
                            it.getString(it.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME))
                    }
                }
                if (displayName == null) {
                    displayName = System.currentTimeMillis()
                        .toString() + "." + MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(contentResolver.getType(uri))
                }
                // 通过输入流写入缓存文件
                val inputStream = contentResolver.openInputStream(uri)
                inputStream?.let {
                    val cacheDir = File(context.externalCacheDir!!.absolutePath)
                    // The .name call keeps only the last path segment, so a/b.jpg becomes b.jpg.
                    // The canonical-parent check then rejects names such as .. that would resolve
                    // outside the cache directory.
                    val file = File(cacheDir, File(displayName ?: "").name)
                    if (file.canonicalFile.parentFile != cacheDir.canonicalFile) {
                        inputStream.close()
                        throw IOException("Invalid file name: $displayName")
                    }
                    // 先清空外部缓存目录
                    cacheDir.listFiles()?.let {
                        for (f in it) {
                            f.delete()
                        }
                    }
                    // Copies in 1024-byte chunks until read returns -1. The use blocks close both
                    // streams even if a write fails.
                    inputStream.use {
                        FileOutputStream(file).use { fos ->
                            val buffer = ByteArray(1024)
                            var len: Int
                            while (inputStream.read(buffer, 0, buffer.size).also { len = it } > 0) {
                                fos.write(buffer, 0, len)
                            }
                        }
                    }
                    return file
                }
            }
        }
        return null
    }
}
