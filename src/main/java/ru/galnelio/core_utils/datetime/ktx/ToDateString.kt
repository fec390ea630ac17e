package ru.galnelio.core_utils.datetime.ktx

import java.util.Locale

/**
 * The date of this timestamp (seconds or milliseconds) as dd.MM.yyyy.
 */
fun Long.toDateString(): String = formatDate(this, "dd.MM.yyyy", Locale.getDefault())
