/*
 * Encrypts the serialized card JSON asynchronously, producing the ciphertext and hash algorithm.
 */
package com.yandex.xplat.yandex.pay.cardbinding

import com.yandex.xplat.common.XPromise

interface CardDataCipher {
    fun encrypt(data: String): XPromise<CardDataCipherResult>
}
