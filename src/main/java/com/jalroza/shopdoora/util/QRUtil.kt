/*
 * Decodes a barcode from a bitmap with ZXing and returns its text, or null if decoding fails.
 */
package com.jalroza.shopdoora.util

import android.graphics.Bitmap
import android.util.Log
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Reader
import com.google.zxing.common.HybridBinarizer

fun scanQRImage(bMap: Bitmap): String? {
    var contents: String? = null
    // Holds one packed ARGB int per pixel, filled row by row with a stride equal to the width.
    val intArray = IntArray(bMap.width * bMap.height)
    bMap.getPixels(intArray, 0, bMap.width, 0, 0, bMap.width, bMap.height)
    val source = RGBLuminanceSource(bMap.width, bMap.height, intArray)
    val bitmap = BinaryBitmap(HybridBinarizer(source))
    val reader: Reader = MultiFormatReader()

    // Any exception, including no barcode found, is logged and leaves contents null.
    try {
        contents = reader.decode(bitmap).text
    } catch (e: Exception) {
        Log.e("QrTest", "Error decoding barcode", e)
    }
    return contents
}
