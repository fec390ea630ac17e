/*
 * Carries a RecyclerView together with its LinearLayoutManager. Either field may be null.
 */
package ru.galnelio.osnova.exoplayer.scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

data class ScrollEvent(
    val recyclerView: RecyclerView?,
    val layoutManager: LinearLayoutManager?,
)
