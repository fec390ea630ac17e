/*
 * Serves either as a draw callback or as a per-paragraph step that collects text bounding boxes.
 * The constructor that is used fixes the action code and which fields hold which objects. In
 * drawing mode it draws the content and then an image over it. In box mode it is invoked once per
 * paragraph: the shared start index and y offset carry over between calls, so paragraphs must
 * arrive in top-to-bottom order.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.text.ParagraphInfo
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntSize
import java.io.Serializable
import kotlin.jvm.internal.Ref

class DrawAndMeasureFunction1 private constructor(
    val action: Int,
    val range: TextRange,
    val size: IntSize,
    val primary: Any,
    val ref: Serializable,
    val secondary: Any
) : (Any?) -> Unit {

    /**
     * Box mode: boxes is the output array, while arrayStart and yOffset are cursors that
     * successive invocations advance.
     */
    constructor(range: TextRange, boxes: FloatArray, arrayStart: Ref.IntRef, yOffset: Ref.FloatRef) :
        this(1, range, IntSize.Zero, boxes, arrayStart, yOffset)

    constructor(rect: Rect, imageRef: Ref.ObjectRef<*>, size: IntSize, colorFilter: BlendModeColorFilter) :
        this(0, TextRange.Zero, size, rect, imageRef, colorFilter)

    override fun invoke(argument: Any?) {
        when (action) {
            0 -> {
                val rect = primary as Rect
                val imageRef = ref as Ref.ObjectRef<*>
                val colorFilter = secondary as ColorFilter
                val scope = argument as ContentDrawScope
                // Content is drawn first so the image ends up on top of it.
                scope.drawContent()
                scope.translate(rect.left, rect.top) {
                    // The image is read from the ref at draw time, so it can be assigned after
                    // this object is built.
                    drawImage(imageRef.element as ImageBitmap, srcSize = size, colorFilter = colorFilter)
                }
            }
            else -> {
                val boxes = primary as FloatArray
                val arrayStart = ref as Ref.IntRef
                val yOffset = secondary as Ref.FloatRef
                val info = argument as ParagraphInfo
                val paragraph = info.paragraph
                // Clamps the range to this paragraph. With range 5..12 and a paragraph spanning
                // 0..8 this gives 5..8, local length 3 and 12 floats; the next paragraph, 8..20,
                // gives 8..12.
                val start = if (info.startIndex > range.min) info.startIndex else range.min
                val end = if (info.endIndex >= range.max) range.max else info.endIndex
                val localRange = TextRange(info.toLocalIndex(start), info.toLocalIndex(end))
                paragraph.fillBoundingBoxes(localRange, boxes, arrayStart.element)
                // Each box takes four values; shift top and bottom by the height of the paragraphs above
                val rangeEnd = localRange.length * 4 + arrayStart.element
                for (index in arrayStart.element until rangeEnd step 4) {
                    // Index + 1 is the box top and index + 3 its bottom.
                    boxes[index + 1] += yOffset.element
                    boxes[index + 3] += yOffset.element
                }
                // Moves the cursors past this paragraph's boxes and height so the next call writes
                // after them and lower down.
                arrayStart.element = rangeEnd
                yOffset.element += paragraph.height
            }
        }
    }
}
