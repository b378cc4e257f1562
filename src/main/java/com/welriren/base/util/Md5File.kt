/*
 * Computes a file's MD5 digest and returns it as a lowercase hex string. The file is fed into the
 * digest in 1 KB chunks, and the 16 digest bytes become 32 hex characters.
 */
package com.welriren.base.util

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

object Md5File {
    fun getFileMD5(file: File): String? {
        // Returns null for a path that is not a regular file, and also for any error while reading
        // or hashing.
        if (!file.isFile) {
            return null
        }
        val digest: MessageDigest
        var `in`: FileInputStream
        val buffer = ByteArray(1024)
        var len: Int
        try {
            digest = MessageDigest.getInstance("MD5")
            `in` = FileInputStream(file)
            while (`in`.read(buffer, 0, buffer.size).also { len = it } != -1) {
                digest.update(buffer, 0, len)
            }
            `in`.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return bytesToHexString(digest.digest())
    }

    fun bytesToHexString(src: ByteArray?): String? {
        val stringBuilder = StringBuilder("")
        if (src == null || src.isEmpty()) {
            return null
        }
        for (b in src) {
            // The mask removes sign extension: byte -1 becomes 255 and prints as ff; a value below
            // 16, such as 10, prints as a and gets a leading 0 to make 0a.
            val v = b.toInt() and 0xFF
            val hv = Integer.toHexString(v)
            if (hv.length < 2) {
                stringBuilder.append(0)
            }
            stringBuilder.append(hv)
        }
        return stringBuilder.toString()
    }
}
