/*
 * Wraps a byte array for shared code.
 */
package com.yandex.xplat.common

class ArrayBuffer(private val byteArray: ByteArray) {
    fun getBytes(): ByteArray {
        // Returns the wrapped array itself, so changes to it are visible here.
        return byteArray
    }
}
