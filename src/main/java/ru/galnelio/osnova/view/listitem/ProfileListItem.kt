/*
 * Base for profile list items, with a holder that keeps the inflated view binding for subclasses
 * to fill.
 */
package ru.galnelio.osnova.view.listitem

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.databinding.ListitemProfileBinding
import ru.galnelio.osnova.view.widget.recyclerview.BaseViewHolder

sealed class ProfileListItem : ListItem {
    class ViewHolder(val binding: ListitemProfileBinding) : BaseViewHolder(binding.root)
}
