/*
 * Builds a square icon view for a custom snackbar, either from a tinted drawable resource or from
 * an image URL loaded through Coil. createView inflates the icon layout, resizes the image view to
 * the requested size and then branches on the Data subtype. The URL branch only enqueues the
 * request, so that image appears after the view has been returned.
 */
package ru.galnelio.core_common.view.snackbar.items

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import coil3.request.transformations

import ru.galnelio.core_common.R
import ru.galnelio.core_common.view.snackbar.CustomSnackbar
import ru.galnelio.core_utils.coil3.BorderCircleTransformation
import ru.galnelio.core_utils.coil3.ktx.centerCropTransformation

class SnackbarIconElement(data: Data) : SnackbarElement<SnackbarIconElement.Data>(data) {

    /**
     * size is the icon's width and height in pixels. It goes into the image view's layout params
     * and, for URL icons, into the image request as well.
     */
    sealed class Data : SnackbarElement.Data() {
        abstract val size: Int

        data class UrlIcon(
            val icon: String = "https://cdn.example/image/",
            val isCircle: Boolean = true,
            val borderWidth: Float = 0f,
            override val position: Position = Position.LEFT,
            override val size: Int
        ) : Data()

        data class ResourceIcon(
            val icon: Int,
            val color: Int,
            override val position: Position,
            override val size: Int
        ) : Data()
    }

    override fun createView(snackbar: CustomSnackbar, context: Context): FrameLayout {
        val view = LayoutInflater.from(context).inflate(
            R.layout.widget_snackbar_icon, null, false
        )

        // The layout must contain an AppCompatImageView with id icon, or creation throws a
        // NullPointerException. Its root must be a FrameLayout for the final cast to succeed.
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.icon)
            )

        // Adapt size
        val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams
        // Copying into a local val lets the when below smart-cast to each subtype.
        val data = data as Data
        layoutParams.width = data.size
        layoutParams.height = data.size
        imageView.layoutParams = layoutParams

        // Now load image
        when (data) {
            is Data.ResourceIcon -> {
                // If getDrawable returns null, no tint is applied and no image is set.
                val drawable = imageView.context.getDrawable(data.icon)
                drawable?.apply {
                    setTint(data.color)
                    imageView.setImageDrawable(this)
                }
            }
            is Data.UrlIcon -> {
                val loader = SingletonImageLoader.get(imageView.context)
                val request = ImageRequest.Builder(imageView.context).apply {
                    this.data(data.icon)
                    target(imageView)
                    // Asks Coil for an image at the same square size as the view.
                    size(data.size)
                    // Transformations apply in order: crop first, then, for a circle icon, the white
                    // border. borderWidth is truncated to whole pixels, so 2.7f becomes 2.
                    transformations(
                        listOfNotNull(
                            centerCropTransformation(),
                            BorderCircleTransformation.Builder().addBorder(
                                imageView.context.getColor(R.color.white), data.borderWidth.toInt()
                            ).build().takeIf { data.isCircle }
                        )
                    )
                }.build()

                // Loading is asynchronous: the request writes into imageView when it finishes,
                // which is after createView has returned.
                loader.enqueue(request)
            }
        }

        return view as FrameLayout
    }

}
