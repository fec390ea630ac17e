package ru.galnelio.osnova.util.picasso

import android.graphics.drawable.Drawable
import com.squareup.picasso.Target

/**
 * A Picasso target that needs no placeholder callback: onPrepareLoad does nothing.
 */
interface PicassoTarget : Target {
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
}
