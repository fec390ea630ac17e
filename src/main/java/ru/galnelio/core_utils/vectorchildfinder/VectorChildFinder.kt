/*
 * Inflates a vector drawable resource into this package's VectorDrawableCompat, sets it on the
 * given image view and exposes its named targets. The drawable is built once, during construction,
 * before the init block hands it to the view. A parse or IO error leaves it null, so the view
 * shows no image and lookups take their fallbacks.
 */
package ru.galnelio.core_utils.vectorchildfinder

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.util.AttributeSet
import android.util.Xml
import androidx.appcompat.widget.AppCompatImageView
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ru.galnelio.core_utils.vectorchildfinder.VectorDrawableCompat.VFullPath

/**
 * This class is used to query a vector drawable's structure and find its paths by name.
 * The inflated drawable is set to the given view.
 */
public class VectorChildFinder(
    context: Context,
    resId: Int,
    view: AppCompatImageView,
) {

    private val drawable = run {
        val resources: Resources = context.getResources()

        var vectorDrawable: VectorDrawableCompat? = null
        val parser: XmlResourceParser = resources.getXml(resId)
        try {
            val attrs: AttributeSet = Xml.asAttributeSet(parser)
            var type: Int
            // Skips prologue events so that inflation starts at the root element.
            do {
                type = parser.next()
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)

            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }

            vectorDrawable = VectorDrawableCompat()
            vectorDrawable.inflate(resources, parser, attrs, null)
        } catch (ignored: XmlPullParserException) {
            vectorDrawable = null
        } catch (ignored: IOException) {
            vectorDrawable = null
        } finally {
            // Closes the parser whether inflation succeeded or failed.
            parser.close()
        }

        vectorDrawable?.also {
            it.allowCaching = false
        }
    }

    /**
     * This runs after drawable is set, because drawable is declared above it; a null drawable
     * clears the view's image.
     */
    init {
        view.setImageDrawable(drawable)
    }

    public fun findPath(name: String): VFullPath {
        val path = drawable?.let { it.targetsMap.get(name) }
        // Throws if the drawable is null, the name is missing, or the target is not a VFullPath.
        return path as VFullPath
    }

    public val pathMap: Map<String, Any>
        get() {
            return drawable?.let { it.targetsMap } ?: emptyMap()
        }
}
