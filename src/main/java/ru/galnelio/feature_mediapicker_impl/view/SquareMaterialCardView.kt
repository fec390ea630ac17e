/*
 * Material card view that measures its height from its width.
 */
package ru.galnelio.feature_mediapicker_impl.view

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.card.MaterialCardView

class SquareMaterialCardView(context: Context, attrs: AttributeSet?) :
    MaterialCardView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is measured against the width spec, so an exact width of 300 px gives a 300 ×
        // 300 card.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
