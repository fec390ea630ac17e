package com.yandex.pay.core.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Descriptor of an error.
 *
 * @property message Error message
 */
@JvmInline
@Parcelize
value class ErrorDescriptor(
    val message: String?,
) : Parcelable
