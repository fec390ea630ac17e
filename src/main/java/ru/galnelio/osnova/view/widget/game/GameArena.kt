/*
 * A FrameLayout container whose two-argument constructor passes a default style attribute of zero
 * to the three-argument one.
 */
package ru.galnelio.osnova.view.widget.game

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class GameArena : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
