package ru.galnelio.core_utils.context.ktx

import android.content.Context
import androidx.annotation.StringRes

/**
 * The string for [resId], or null when there is no such string resource.
 */
fun Context.getStringSafe(@StringRes resId: Int): String? = runCatching { getString(resId) }.getOrNull()
