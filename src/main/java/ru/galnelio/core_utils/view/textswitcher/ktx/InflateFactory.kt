/*
 * Sets a TextSwitcher factory that inflates the layout without a parent whenever a child is
 * needed. It casts the root to TextView, throwing if it isn't one, then applies the configurator.
 */
package ru.galnelio.core_utils.view.textswitcher.ktx

import android.view.LayoutInflater
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.annotation.LayoutRes

fun TextSwitcher.setInflatingFactory(inflater: LayoutInflater, @LayoutRes resource: Int, configurator: TextView.() -> Unit = {}) {
    setFactory{
        inflater
            .inflate(resource, null)
            .let {
                val textView = it as TextView
                configurator(textView)
                textView
            }
    }
}
