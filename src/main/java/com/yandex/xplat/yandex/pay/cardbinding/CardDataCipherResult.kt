/*
 * Holds the Base64 ciphertext and hash algorithm name that are sent in the binding request.
 */
package com.yandex.xplat.yandex.pay.cardbinding

class CardDataCipherResult(
        val dataEncryptedBase64: String,
        val hashAlgorithm: String
)
