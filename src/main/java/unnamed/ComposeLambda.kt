package unnamed

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.functions.Function2
import ru.galnelio.osnova.view.activity.OsnovaActivity
import ru.galnelio.osnova.view.widget.InAppNotification

/**
 * One Function2 serves many call sites. The kind picks the branch, firstValue and secondValue are
 * the values captured at construction, and invoke's own arguments arrive at call time.
 */
class ComposeLambda : Function2<Any?, Any?, Any?> {

    /**
     * The kind must match the types held in firstValue and secondValue. Every branch casts
     * without checking, so a mismatch throws ClassCastException when invoked.
     */
    val kind: Int
    val firstValue: Any?
    val secondValue: Any?

    constructor(firstValue: Any?, secondValue: Any?, second: Int, kind: Int) {
        this.kind = kind
        this.firstValue = firstValue
        this.secondValue = secondValue
    }


    constructor(firstValue: Any?, secondValue: Any?, kind: Int) {
        this.kind = kind
        this.firstValue = firstValue
        this.secondValue = secondValue
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Any kind not listed here does nothing.
        return when (kind) {
            23 -> run {
                val activity: AppCompatActivity = this.firstValue as OsnovaActivity
                val notification = this.secondValue as InAppNotification
                val view = p0 as View
                val insets = p1 as WindowInsetsCompat
                // getIdentifier returns 0 when the resource is missing, so the status bar height
                // then counts as 0.
                val top = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                val topHeightCutout = if (top > 0) {
                    activity.resources.getDimensionPixelSize(top)
                } else 0

                // Top padding is the larger of the inset top and the status bar height, plus the
                // view's top spacing. For example, inset 0, status bar 63 px and spacing 8 give
                // 71.
                val topPadding = insets.getInsets(1).top.coerceAtLeast(topHeightCutout) + notification.notificationView.topSpacing.toInt()
                // Bottom padding comes only from the notification's spacing and ignores the
                // insets.
                val bottomPadding = notification.notificationView.bottomSpacing.toInt()
                view.setPadding(
                    view.paddingLeft,
                    topPadding,
                    view.paddingRight,
                    bottomPadding
                )
                // The insets are returned unchanged.
                insets
            }
            else -> Unit
        }
    }
}
