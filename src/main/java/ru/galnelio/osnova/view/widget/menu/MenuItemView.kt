package ru.galnelio.osnova.view.widget.menu

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat

/**
 * One row of [OsnovaMenu]: the root of widget_menu_item, holding the item's icon and title.
 */
class MenuItemView(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs)
