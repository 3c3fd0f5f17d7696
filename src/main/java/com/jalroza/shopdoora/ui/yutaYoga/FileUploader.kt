/*
 * Streams a file as an OkHttp request body and reports upload progress to a callback on the main
 * thread. Building the object calls uploadStart at once. While OkHttp writes the body, each chunk
 * sent posts a ProgressUpdater holding the running byte count. That updater turns the count into a
 * whole percentage and calls onFinish at 100 or onProgressUpdate below it.
 */
package com.jalroza.shopdoora.ui.yutaYoga

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class FileUploader(private val mMediaType: MediaType, private val mFile: File, private val mListener: UploadCallbacks) : RequestBody() {
    override fun contentType(): MediaType {
        return mMediaType
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        return mFile.length()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val file = mFile
        // The length is read once, so every progress post divides by the same total even if the
        // file changes during the upload.
        val fileLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val fileInputStream = FileInputStream(file)
        var uploaded: Long = 0
        fileInputStream.use { `in` ->
            val handler = Handler(Looper.getMainLooper())
            var read: Int
            // read returns -1 at end of file and may fill less than the buffer, so only the first
            // read bytes are written and counted.
            while (`in`.read(buffer).also { read = it } != -1) {
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
                // Each chunk posts its own Runnable with a snapshot of the count, so the listener
                // is always called on the main looper whatever thread writes the body.
                handler.post(ProgressUpdater(uploaded, fileLength))
            }
        }
    }

    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
        fun onError()
        fun onFinish()
        fun uploadStart()
    }

    private inner class ProgressUpdater(
            private val mUploaded: Long,
            private val mTotal: Long) : Runnable {
        override fun run() {
            try {
                // Integer division truncates, so for example 1024 of 4096 bytes gives 25 and 4095
                // of 4096 gives 99; onFinish fires only once uploaded equals the total.
                val percentage = (100 * mUploaded / mTotal).toInt()
                if (percentage==100){
                    mListener.onFinish()
                }else{
                    mListener.onProgressUpdate(percentage)
                }
                // 100% means end of progress
            } catch (e: ArithmeticException) {  // thrown when the file size is zero
                mListener.onError()
                e.printStackTrace()
            }

        }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }

    /**
     * Runs on construction, before any bytes are written.
     */
    init {
        mListener.uploadStart()
    }
}
