/*
 * Gives today's date as day-month-year text in the default locale.
 */
package ru.galnelio.osnova.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileLogging {

    fun getCurrentDate(): String {
        return SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date())
    }

}
