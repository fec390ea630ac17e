/*
 * Returns the MD5 digest of the string's bytes as lowercase hex, padded with leading zeros to 32
 * characters.
 */
package ru.galnelio.core_utils.types.string.ktx

import java.math.BigInteger
import java.security.MessageDigest

public fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    return BigInteger(1, md.digest(toByteArray()))
        .toString(16)
        .padStart(32, '0')
}
