package ru.galnelio.osnova.view.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager of tabbed screens.
 */
class OsnovaViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
