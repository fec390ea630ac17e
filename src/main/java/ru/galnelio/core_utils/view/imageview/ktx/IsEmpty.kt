/*
 * Counts an ImageView as empty unless it shows a BitmapDrawable with a bitmap. Any other drawable
 * counts as empty.
 */
package ru.galnelio.core_utils.view.imageview.ktx

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

public val ImageView.isEmpty: Boolean get() = (drawable as? BitmapDrawable)?.bitmap == null
