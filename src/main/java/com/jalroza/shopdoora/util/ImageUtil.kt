package com.jalroza.shopdoora.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL

/**
 * Converts images between bitmaps, Base64 text and upload parts.
 */
object ImageUtil {

    /**
     * JPEG at quality 100, Base64 encoded.
     */
    fun encodeImageWithBitmap(bitmap: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)
    }

    /**
     * The file behind uri, Base64 encoded as it is.
     */
    fun base64Encoder(context: Context, uri: Uri): String {
        val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    /**
     * Downloads url and Base64 encodes it. Blocks, so call it off the main thread.
     */
    fun urlToBase64(url: String): String {
        val bytes = URL(url).openStream().use { it.readBytes() }
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }

    fun uriToBitmap(context: Context, uri: Uri): Bitmap? =
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

    /**
     * Also accepts a data URI ("data:image/png;base64,..."). Null or undecodable text gives null.
     */
    fun decodeBase64ToBitmap(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        return decodeSimpleBase64ToBitmap(base64.substringAfter("base64,"))
    }

    fun decodeSimpleBase64ToBitmap(base64: String): Bitmap? {
        val bytes = try {
            Base64.decode(base64, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            return null
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * The image behind uri as the "File" part of an upload.
     */
    fun prepareFile(uri: Uri, context: Context): MultipartBody.Part {
        val file = FileUtils.getFile(context, uri)
        val type = context.contentResolver.getType(uri) ?: "image/*"
        return MultipartBody.Part.createFormData("File", file.name, file.asRequestBody(type.toMediaTypeOrNull()))
    }

    /**
     * Like prepareFile, for a file uri read straight from its path.
     */
    fun prepareFileImage(uri: Uri): MultipartBody.Part {
        val file = File(uri.path!!)
        return MultipartBody.Part.createFormData("File", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
    }
}
