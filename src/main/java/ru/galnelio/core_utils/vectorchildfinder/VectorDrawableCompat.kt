package ru.galnelio.core_utils.vectorchildfinder

import android.content.res.Resources
import android.graphics.drawable.DrawableWrapper
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser

/**
 * A vector drawable whose paths can be found by name and recoloured. It wraps androidx's
 * VectorDrawableCompat, which keeps its named paths to itself, and reaches them by reflection.
 */
class VectorDrawableCompat : DrawableWrapper(null) {

    private var vector: androidx.vectordrawable.graphics.drawable.VectorDrawableCompat? = null

    /**
     * Reads the vector from [parser], which must stand on the root element.
     */
    override fun inflate(resources: Resources, parser: XmlPullParser, attrs: AttributeSet, theme: Resources.Theme?) {
        val inflated = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.createFromXmlInner(resources, parser, attrs, theme)
        vector = inflated
        if (!allowCaching) call(inflated, "setAllowCaching", Boolean::class.javaPrimitiveType!!, false)
        drawable = inflated
    }

    /**
     * With caching on, the drawable redraws from a cached bitmap, so recoloured paths show only
     * after the cache is rebuilt.
     */
    var allowCaching: Boolean = true
        set(value) {
            field = value
            vector?.let { call(it, "setAllowCaching", Boolean::class.javaPrimitiveType!!, value) }
        }

    /**
     * Named paths and groups of the vector; paths come as [VFullPath].
     */
    val targetsMap: Map<String, Any>
        get() {
            val vector = vector ?: return emptyMap()
            val state = field(vector, "mVectorState") ?: return emptyMap()
            val renderer = field(state, "mVPathRenderer") ?: return emptyMap()
            val targets = field(renderer, "mVGTargetsMap") as? Map<*, *> ?: return emptyMap()
            return targets.entries.mapNotNull { (name, target) ->
                if (name !is String || target == null) null
                else name to (if (target.javaClass.simpleName == "VFullPath") VFullPath(target) else target)
            }.toMap()
        }

    /**
     * A path of the vector; setting a colour changes how it is drawn from the next draw on.
     */
    class VFullPath internal constructor(private val path: Any) {

        var fillColor: Int
            get() = call(path, "getFillColor") as Int
            set(value) {
                call(path, "setFillColor", Int::class.javaPrimitiveType!!, value)
            }

        var strokeColor: Int
            get() = call(path, "getStrokeColor") as Int
            set(value) {
                call(path, "setStrokeColor", Int::class.javaPrimitiveType!!, value)
            }
    }

    private companion object {
        fun field(target: Any, name: String): Any? {
            var type: Class<*>? = target.javaClass
            while (type != null) {
                runCatching { return type!!.getDeclaredField(name).apply { isAccessible = true }.get(target) }
                type = type.superclass
            }
            return null
        }

        fun call(target: Any, name: String): Any? =
            findMethod(target.javaClass, name).invoke(target)

        fun call(target: Any, name: String, type: Class<*>, value: Any?): Any? =
            findMethod(target.javaClass, name, type).invoke(target, value)

        private fun findMethod(start: Class<*>, name: String, vararg types: Class<*>): java.lang.reflect.Method {
            var type: Class<*>? = start
            while (type != null) {
                runCatching { return type!!.getDeclaredMethod(name, *types).apply { isAccessible = true } }
                type = type.superclass
            }
            throw NoSuchMethodException(name)
        }
    }
}
