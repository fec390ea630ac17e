/*
 * Abstract base holder whose open reset does nothing unless a subclass overrides it.
 */
package ru.galnelio.osnova.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class ViewHolder protected constructor() : RecyclerView.ViewHolder(null) {
    open fun reset() {

    }
}
