package ru.galnelio.core_common.compose

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Draws [content] in a fresh activity and returns what it drew; the test needs GraphicsMode NATIVE. */
fun drawComposable(content: @Composable () -> Unit): Bitmap {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    activity.get().setContent(content = content)
    shadowOf(Looper.getMainLooper()).idle()
    val view = activity.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    activity.pause().stop().destroy()
    return bitmap
}

/** Every pixel's colour, as ARGB ints. */
fun Bitmap.allColours(): List<Int> =
    IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }.toList()
