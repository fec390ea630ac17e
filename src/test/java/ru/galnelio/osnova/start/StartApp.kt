/*
 * Starts the app in Robolectric the way a launcher would, then prints the tree of shown views and
 * draws the window into a PNG. One server runs for the whole class, each test starts in a new
 * process, and the music service is bound before the activity is built. NATIVE graphics mode draws
 * real pixels, and the qualifiers fix the screen size and density, so the screenshot always has
 * the same dimensions.
 */
package ru.galnelio.osnova.start

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as Android would: Robolectric creates the application the manifest names
 * (MainApplication), then the launcher activity that the launcher intent resolves to is taken to
 * resumed. Prints the views and texts the first screen shows and saves it to
 * target/start-screen.png. The app talks to the stand-in API server (stubs/api-server).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = StartHost.startServer()

        @JvmStatic @AfterClass fun stopServer() = StartHost.stopServer()
    }

    @Before fun newProcess() = StartSteps.newProcess()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        StartHost.bindMusicService(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher intent is resolved through the package manager, just as a launcher resolves
        // it.
        val info = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        // targetActivity is set when the launcher entry is an activity-alias, in which case the
        // class it points to is the one loaded.
        val activityClass = Class.forName(info.targetActivity ?: info.name).asSubclass(Activity::class.java)
        // setup() takes the activity through create, start, postCreate and resume, and makes it
        // visible.
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        // Lets posted work run before the screen is read.
        StartSteps.idle()

        val root = activity.window.decorView
        println("${app.javaClass.name} started ${info.name} (${activityClass.name}); the first screen shows:")
        printViews(root, "")

        // The size comes from the layout at the configured qualifiers. A root of zero width or
        // height would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        // Creates target/ relative to the working directory if it is missing.
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    private fun printViews(view: View, indent: String) {
        // A hidden view returns before printing and before recursing, so its whole subtree is left
        // out.
        if (!view.isShown) return
        val id = if (view.id != View.NO_ID) {
            // Ids with no resource entry print without a name instead of failing.
            try { " #" + view.resources.getResourceEntryName(view.id) } catch (e: Resources.NotFoundException) { "" }
        } else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val description = view.contentDescription?.let { " ($it)" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text$description")
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), "$indent  ")
    }
}
