/*
 * Bar whose background is an animated vector drawable. The animation runs while the view is
 * visible and stops when the view is made invisible or gone.
 */
package ru.galnelio.osnova.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import ru.galnelio.osnova.R

class LinearProgressBar : View {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        background = AnimatedVectorDrawableCompat.create(context, R.drawable.progress)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        // Visibility is read after the call to super, so the check sees the new state. The casts
        // expect the background to still be the animated drawable set in the constructor.
        if (this.visibility == View.VISIBLE)
            (background as Animatable2Compat).start()
        else
            (background as Animatable2Compat).stop()
    }

}
