/*
 * Holds only a ViewHolder that keeps the inflated image-text-image row binding, which outside code
 * can read but only the holder can replace.
 */
package ru.galnelio.osnova.view.listitem.entity

import androidx.recyclerview.widget.RecyclerView
import ru.galnelio.osnova.databinding.ListitemEntityImageTextImageBinding

class ImageTextImageEntityListItem {
    class ViewHolder(
        binding: ListitemEntityImageTextImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        var binding: ListitemEntityImageTextImageBinding = binding
            private set
    }
}
