/*
 * A Picasso target tied to one SubsiteCoverView. On load and on failure it only reads the view's
 * binding property, whose getter yields null.
 */
package ru.galnelio.osnova.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import ru.galnelio.osnova.util.picasso.PicassoTarget

class SubsiteCoverTarget(private val coverView: SubsiteCoverView) : PicassoTarget {
    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
        coverView.binding
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        coverView.binding
    }
}
