/*
 * Injectable holder for the application Context, supplied by Hilt.
 */
package ru.galnelio.osnova.device

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class Device @Inject constructor(@ApplicationContext val context: Context)
