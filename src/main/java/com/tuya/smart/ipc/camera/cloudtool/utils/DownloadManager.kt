/*
 * Downloads a URL to saveDir/saveName on an OkHttp background thread, optionally decrypting the
 * body with AES-CBC, and reports progress, success or failure to an OnDownloadListener. download
 * builds a new client for each call, enqueues the request and returns the Call. When key is
 * non-null, onResponse streams the CipherInputStream from decryptStream in place of the raw body.
 * Every listener callback is posted through the main-looper handler, so listeners run on the UI
 * thread.
 */
package com.tuya.smart.ipc.camera.cloudtool.utils

import android.os.Handler
import android.os.Looper
import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

object DownloadManager {
    val handler = Handler(Looper.getMainLooper())
    const val TAG = "[TUYACloudTools]"

    fun download(
        url: String,
        saveDir: String,
        saveName: String,
        key: ByteArray?,
        listener: OnDownloadListener
    ): Call {
        // The "Connection: close" header asks the server not to keep the connection open after
        // this response.
        val request: Request = Request.Builder().url(url).addHeader("Connection", "close").build()

        // A fresh client for each download means calls share no connection pool or dispatcher.
        val okHttpClient = OkHttpClient.Builder().build()

        val call = okHttpClient.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e(TAG, (e.message ?: ""))

                handler.post { listener.onDownloadFailed(e.message ?: "") }

            }

            override fun onResponse(call: Call, response: Response) {
                var `is`: InputStream? = null
                val buf = ByteArray(2048)
                var fos: FileOutputStream? = null
                // 储存下载文件的目录
                val dir = File(saveDir)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                try {
                    // The body stream is stored before the status check, so the finally block
                    // still closes it when an HTTP error is thrown.
                    `is` = response.body()?.byteStream() ?: throw Exception("inputStream is null")
                    // A non-2xx code, such as 404, is thrown here and reported by the catch as
                    // "HTTP 404".
                    if (!response.isSuccessful) {
                        throw IOException("HTTP " + response.code())
                    }
                    var inputStream: InputStream = `is`

                    if (key != null) {
                        try {
                            inputStream = decryptStream(response.body(), key)
                            `is` = inputStream
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e(TAG, "Decryption failed!")
                            `is`?.close()
                            // When decryption setup fails, the listener gets a fixed message and
                            // the method returns before any file is created.
                            handler.post { listener.onDownloadFailed("Decryption failed!") }
                            return
                        }
                    }


                    // Progress is measured against the body's reported length; for example, 512 of
                    // 2048 bytes read gives 25.
                    val total: Long = response.body()?.contentLength()?:0
                    val file = File(saveDir, saveName)
                    // An existing file with the same name is replaced rather than appended to.
                    if (file.exists()) {
                        file.delete()
                    }
                    fos = FileOutputStream(file)
                    var sum: Long = 0
                    var len = 0
                    // read returns -1 at the end of the stream, and each chunk of up to 2048 bytes
                    // is written before progress is posted.
                    while (inputStream.read(buf).also { len = it } != -1) {
                        fos.write(buf, 0, len)

                        sum += len.toLong()
                        val progress = (sum * 1.0f / total * 100).toInt()

                        handler.post { listener.onDownloading(progress) }
                    }
                    fos.flush()

                    handler.post { listener.onDownloadSuccess(file.absolutePath) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    handler.post { listener.onDownloadFailed(e.message ?: "") }
                } finally {
                    try {
                        // Because is was reassigned, this close also covers the decrypting stream.
                        `is`?.close()
                        fos?.close()
                    }catch (e : IOException){
                        // 关闭流失败时忽略
                    }
                }
            }
        })
        return call
    }

    // 解密数据
    @Throws(
        IOException::class,
        NoSuchPaddingException::class,
        NoSuchAlgorithmException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class
    )
    /**
     * Reads the IV from the start of the body: it skips 4 bytes, takes the next 16 as the IV and
     * skips 44 more. It then returns a stream that decrypts the body with AES/CBC/PKCS5Padding
     * under key.
     */
    fun decryptStream(body: ResponseBody?, key: ByteArray): InputStream {
        val inputStream = body?.byteStream()
        //取出加密向量
        val iv = ByteArray(16)
        inputStream?.skip(4)
        val i = inputStream?.read(iv)
        // A null body or a short read of the IV fails with "iv length error".
        if (i == null || i != iv.size) {
            throw IOException("iv length error")
        }
        inputStream?.skip(44)
        //解密
        val skeySpec = SecretKeySpec(key, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, IvParameterSpec(iv))
        // body is non-null here because a null body has already failed the IV check.
        return CipherInputStream(body!!.byteStream(), cipher)
    }

    fun getFileName(url: String): String {
        var index = url.indexOf("?")
        if (index <= 0)
            index = url.length
        return url.substring(url.lastIndexOf("/") + 1, index)
    }

    /**
     * All three methods are invoked on the main thread through handler.
     */
    interface OnDownloadListener {
        fun onDownloadSuccess(filePath: String)
        fun onDownloading(progress: Int)
        fun onDownloadFailed(message: String)
    }

}
