package ru.galnelio.osnova.view.widget.shadow

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View

/**
 * Рисует размытую тень для [view] и обрезает холст по прямоугольнику со скругленными углами.
 *
 * @param view к которому следует применить данный класс
 */
class ShadowDrawHelper(private val view: View) {

    /** Смещение левой границы тени в пикселях */
    private var offsetLeft = 0f

    /** Смещение верхней границы тени в пикселях */
    private var offsetTop = 0f

    /** Смещение правой границы тени в пикселях */
    private var offsetRight = 0f

    /** Смещение нижней границы тени в пикселях */
    private var offsetBottom = 0f

    /** Определяет, следует ли прорисовывать тень */
    private var enabled = false

    /** Радиус размытия, он же радиус скругления прямоугольника тени */
    private var blurRadius = 50f

    /** Радиус скругления клипа */
    private var cornerRadius = 8f

    /** Дополнительное смещение верхней границы тени */
    private var spread = Float.MIN_VALUE

    /** Цвет тени */
    private var shadowColor = Color.BLACK

    /** Графический эффект масок блюра, который будет применяться к [shadowPaint] */
    private lateinit var blurMaskFilter: BlurMaskFilter

    private val basePaint = Paint()

    private val auxPaint = Paint()

    /** Краска для тени. */
    private val shadowPaint = Paint()

    /** Прямоугольник для обрезания холста */
    private val clipRect = RectF()

    /** Контур, по которому обрезается холст */
    private val clipPath = Path()

    private val outlinePath = Path()

    private val bounds = RectF()

    private val srcXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)

    // region Draw shadow
    /** Отрисовка тени */
    private fun Canvas.drawShadow() {
        save()

        with(shadowPaint) {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = shadowColor
            // blurMaskFilter is set only in configure, and enabled becomes true only there, so
            // this line is never reached before it is set.
            maskFilter = if (blurRadius > 0f) blurMaskFilter else null
        }
        // Each offset shifts one edge, and spread moves only the top. With top 4, bottom 4, the
        // rest 0 and spread 0, a 100×50 view gives (0, 4, 100, 54).
        val shadowBounds = RectF(
            /* left    */ offsetLeft,
            /* top     */ offsetTop + spread,
            /* right   */ offsetRight  + view.width,
            /* bottom  */ offsetBottom + view.height
        )
        drawRoundRect(shadowBounds, blurRadius, blurRadius, shadowPaint)
        restore()
    }
    // endregion

    /** Обрезает холст по прямоугольнику размером с холст со скругленными углами [cornerRadius] */
    fun applyClip(canvas: Canvas) {
        // Устанавливаем границы клипа
        clipPath.reset()
        // clipPath was reset above, so repeated draws do not stack shapes. The rect always spans
        // the whole canvas from (0, 0).
        clipRect.top = 0f
        clipRect.left = 0f
        clipRect.run {
            right = canvas.width.toFloat()
            bottom = canvas.height.toFloat()
        }

        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW)
        // This intersects with the current clip, so it can only shrink the drawable area.
        canvas.clipPath(clipPath)
    }

    /** Задает параметры тени */
    fun configure(
        top: Float, bottom: Float, left: Float, right: Float, spread: Float,
        shadowColor: Int, cornerRadius: Float, blurRadius: Float, enabled: Boolean
    ) {
        this.offsetTop = top
        this.offsetBottom = bottom
        this.offsetLeft = left
        this.offsetRight = right
        this.spread = spread
        this.shadowColor = shadowColor
        this.cornerRadius = cornerRadius
        this.blurRadius = blurRadius
        this.enabled = enabled
        // The filter is rebuilt on every call with a positive blurRadius, so it matches it.
        if (blurRadius > 0f) blurMaskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
    }

    /** Рисует тень, если она включена */
    fun drawIfEnabled(canvas: Canvas) {
        if(enabled) {
            canvas.drawShadow()
        }
    }
}
