/*
 * Base holder whose context property returns the item view's context and can be overridden.
 */
package ru.galnelio.osnova.view.widget.recyclerview

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View): RecyclerView.ViewHolder(view) {
    open val context: Context
        get() = itemView.context
}
