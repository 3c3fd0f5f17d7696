package com.jalroza.shopdoora.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

/**
 * Turns content and file uris into local files and paths.
 */
object FileUtils {

    /**
     * The local path of a file uri, or the MediaStore data path of a content uri; "" when there is
     * none.
     */
    fun getPath(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path ?: ""
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            if (index >= 0 && cursor.moveToFirst()) return cursor.getString(index) ?: ""
        }
        return ""
    }

    /**
     * True for a non-empty path that is not a web address.
     */
    fun isLocal(path: String?): Boolean =
        !path.isNullOrEmpty() && !path.startsWith("http://") && !path.startsWith("https://")

    /**
     * The file behind uri: the file itself when it has a readable local path, else a copy in the
     * cache folder.
     */
    fun getFile(context: Context, uri: Uri): File {
        val path = getPath(context, uri)
        if (isLocal(path) && File(path).canRead()) return File(path)
        return copyToCache(context, uri, "")
    }

    /**
     * Copies the content behind uri into the cache folder, under newDirName when it is not empty,
     * and returns the copy's path; null when the copy fails.
     */
    fun getFilePathPdfFromURI(context: Context, uri: Uri, newDirName: String): String? =
        try {
            copyToCache(context, uri, newDirName).absolutePath
        } catch (e: Exception) {
            null
        }

    private fun copyToCache(context: Context, uri: Uri, dirName: String): File {
        val dir = if (dirName.isEmpty()) context.cacheDir else File(context.cacheDir, dirName).apply { mkdirs() }
        val name = displayName(context, uri)?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
        val file = File(dir, name ?: "file_${System.currentTimeMillis()}")
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }

    private fun displayName(context: Context, uri: Uri): String? {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (index >= 0 && cursor.moveToFirst()) return cursor.getString(index)
        }
        return uri.lastPathSegment
    }
}
