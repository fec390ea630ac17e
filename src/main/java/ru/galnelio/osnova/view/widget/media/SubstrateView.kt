/*
 * Draws the backdrop behind a media item: a blurred image or a flat colour, darkened with a
 * tertiary tint. setSubstrate picks the source from the thumbnail and then applyPlaceholder tints
 * it. For gif or mp4 items, Coil fetches the image by the thumbnail's uuid, and it arrives later
 * through coilTarget, which reapplies the tint on every callback. On Android versions below S,
 * where no blur effect is set, only a colour is used.
 */
package ru.galnelio.osnova.view.widget.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Base64
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import coil3.Image
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.target.Target
import coil3.toBitmap
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.osnova.R
import unnamed.RenderEffectHelper

class SubstrateView(context: Context) : AppCompatImageView(context) {

    /**
     * One target shared by every load; each callback ends in applyPlaceholder, so the view is
     * tinted whatever the outcome.
     */
    val coilTarget = object : Target {
        override fun onStart(placeholder: Image?) {
            // The request's placeholder image is ignored; clearing the drawable makes
            // applyPlaceholder show the solid tint while loading.
            setImageDrawable(null)
            applyPlaceholder()
        }

        override fun onError(error: Image?) {
            setImageDrawable(null)
            applyPlaceholder()
        }

        override fun onSuccess(result: Image) {
            val bitmap = result.toBitmap()
            setImageBitmap(bitmap)
            applyPlaceholder()
        }

    }

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
        try {
            // Throwing here jumps to the empty catch, so pre-S devices get no blur; setupSubstrate
            // uses the same pattern so blurred sources appear only on devices that blur.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) throw Exception()

            setRenderEffect(RenderEffectHelper.strongBlurEffect())
        } catch (_: Throwable) { }
    }

    private fun setupBase64Preview(base64: String) {
        val blurBmpArray = Base64.decode(base64, Base64.DEFAULT)
        // Bytes that don't decode to an image give a 1 by 1 bitmap instead of null; malformed
        // base64 throws from decode and is handled by setupSubstrate's catch.
        val bmp = BitmapFactory.decodeByteArray(blurBmpArray, 0, blurBmpArray.size)
            ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        setImageBitmap(bmp)
    }

    private fun setupColor(color: String) {
        val parsedColor = try {
            // Adds a leading # when it is missing, so ff8800 parses as #ff8800; anything
            // Color.parseColor rejects becomes white.
            val hexColor = if (!color.startsWith("#") || color.length < 4) "#$color" else color
            Color.parseColor(hexColor)
        } catch (e: Throwable) {
            Color.parseColor("#FFFFFF")
        }

        val drawable = ColorDrawable(parsedColor)
        setImageDrawable(drawable)
    }

    private fun setupSubstrate(item: MediaItem) {
        val thumb = item.thumb
        val base64 = thumb?.previewBase64
        val uuid = thumb?.uuid
        val color = thumb?.color

        // True only when a type exists and Leonardo reports it as gif or mp4.
        val isGif = thumb?.type?.let { with(Leonardo) { it.isGifOrMp4() } } == true

        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) throw Exception()

            // Order of preference: the remote image for gif or mp4 with a uuid, the base64 preview
            // for other types, then the colour, else nothing. A gif without a uuid skips the
            // base64 branch and falls to the colour.
            when {
                isGif && uuid != null -> loadSubstrate(color, uuid)
                !isGif && base64 != null -> setupBase64Preview(base64)
                !color.isNullOrBlank() -> setupColor(color)
                else -> setImageDrawable(null)
            }
        } catch (_: Throwable) {
            // Reached on pre-S devices and on any failure above, leaving only the colour or an
            // empty view.
            if (!color.isNullOrBlank()) {
                setupColor(color)
            } else {
                setImageDrawable(null)
            }
        }
    }

    fun applyPlaceholder() {
        val tint = context.getColor(R.color.tertiary)

        // The tint is set on the ImageView, so it also applies to images set later. It multiplies,
        // so the image or colour stays visible, darkened. With no drawable, a solid tertiary colour
        // is used instead.
        val newDrawable = drawable?.also { setColorFilter(tint, PorterDuff.Mode.MULTIPLY) }
            ?: ColorDrawable(tint)
        setImageDrawable(newDrawable)
    }

    fun loadSubstrate(color: String?, uuid: String) {
        // A null colour gives transparent placeholder and error drawables for the request.
        val parsedColor = if (color != null) {
            try {
                val hexColor = if (!color.startsWith("#") || color.length < 4) "#$color" else color
                Color.parseColor(hexColor)
            } catch (e: Throwable) {
                Color.parseColor("#FFFFFF")
            }
        } else {
            val transparent = android.R.color.transparent
            context.getColor(transparent)
        }

        val url = "https://images.example/$uuid/-/format/webp"
        val request = ImageRequest.Builder(context).apply {
            data(url)
            placeholder(ColorDrawable(parsedColor))
            error(ColorDrawable(parsedColor))
            target(coilTarget)
        }.build()

        // Loading is asynchronous: setSubstrate's applyPlaceholder runs first, and coilTarget
        // replaces the image once it arrives.
        SingletonImageLoader
            .get(context)
            .enqueue(request)
    }

    fun setSubstrate(mediaItem: MediaItem) {
        setupSubstrate(mediaItem)
        // Runs after every source choice, so synchronous sources are tinted at once and async
        // loads show the tint until coilTarget takes over.
        applyPlaceholder()
    }

}
