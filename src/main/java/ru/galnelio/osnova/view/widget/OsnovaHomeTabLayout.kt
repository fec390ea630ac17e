/*
 * A TabLayout uses plain text custom views as tab titles and recolors them white when selected and
 * light gray otherwise. The selection listener finds each title by android.R.id.text1, which
 * addTitleTab assigns. In the layout editor it shows three sample tabs.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import ru.galnelio.core_utils.view.ktx.spToPx
import ru.galnelio.osnova.R
import ru.galnelio.osnova.util.helper.TypeFaceHelper

class OsnovaHomeTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {

            override fun onTabSelected(tab: Tab) {
                tab.customView?.run {
                    findViewById<MaterialTextView>(android.R.id.text1)?.run {
                        setTextColor(context.getColor(R.color.white))
                    }
                }
            }

            override fun onTabUnselected(tab: Tab?) {
                tab?.customView?.run {
                    findViewById<MaterialTextView>(android.R.id.text1)?.run {
                        setTextColor(context.getColor(R.color.grayLightest))
                    }
                }
            }

            override fun onTabReselected(tab: Tab?) { }
        })

        if (isInEditMode) {
            addTitleTab("Title 1", 0, true)
            addTitleTab("Title 2", 1, false)
            addTitleTab("Title 3", 2, false)
        }
    }

    fun addTitleTab(title: String, position: Int, selected: Boolean) {
        val customTitle = MaterialTextView(context).apply {
            id = android.R.id.text1
            // The single-argument setTextAppearance is missing on older Android versions, and the
            // resulting error is caught so the older Context overload is used.
            runCatching {
                setTextAppearance(R.style.Osnova_Widget_OsnovaHomeTabLayout_TextAppearance)
            }.onFailure {
                setTextAppearance(context, R.style.Osnova_Widget_OsnovaHomeTabLayout_TextAppearance)
            }

            text = title
            gravity = Gravity.START or Gravity.BOTTOM
            // The starting color is set here because the selection listener only reacts to later
            // changes.
            setTextColor(context.getColor(if (selected) R.color.white else R.color.grayLightest))
            setLines(1)
            setMaxLines(1)
            setSingleLine()
            typeface = TypeFaceHelper.get(context, "Roboto-Medium.ttf")
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // 22 sp, converted to pixels, is the fixed distance from the last baseline to the
            // bottom, so titles line up along the bottom edge.
            setLastBaselineToBottomHeight(22.spToPx(context))
        }
        newTab().apply {
            text = title
            customView = customTitle
            addTab(this, position, selected)
        }
        getTabAt(position)?.customView = customTitle
    }
}
