/*
 * Wraps a Bundle of arguments and exposes it as the public args property.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import android.os.Bundle

class ArgumentDelegate(val args: Bundle)
