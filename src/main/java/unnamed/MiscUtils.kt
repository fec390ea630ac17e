/*
 * Groups small static helpers, exposed to Java callers through @JvmStatic, that set up an
 * animator, pass a built media format to a track, do hash and size arithmetic, inflate layouts and
 * build strings. The methods share no state and work only on their arguments. The append helpers
 * change the builder they are given and then read it back.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.compose.runtime.Composer
import androidx.compose.ui.input.key.Key
import androidx.fragment.app.Fragment
import androidx.media3.common.Format
import androidx.media3.extractor.TrackOutput
import com.google.protobuf.CodedOutputStream
import okio.Path
import ru.galnelio.core_theme.AppTheme
import java.util.UUID

object MiscUtils {
    /**
     * Each call installs a fresh DecelerateInterpolator with its default factor, replacing any
     * interpolator already set on the animator.
     */
    @JvmStatic
    fun setDecelerateDuration(animator: ObjectAnimator, duration: Long) {
        animator.duration = duration
        animator.interpolator = DecelerateInterpolator()
    }

    /**
     * The format is built at call time, so later changes to the builder do not reach this track
     * output.
     */
    @JvmStatic
    fun outputFormat(formatBuilder: Format.Builder, trackOutput: TrackOutput) {
        trackOutput.format(formatBuilder.build())
    }

    /**
     * Values are appended in argument order with no separators; a null text is written as "null".
     */
    @JvmStatic
    fun appendFields(builder: StringBuilder, firstNumber: Int, firstText: String?, secondNumber: Int, secondText: String?) {
        builder.append(firstNumber)
        builder.append(firstText)
        builder.append(secondNumber)
        builder.append(secondText)
    }

    /**
     * Shifts value by origin, scales the difference, then adds offset; value 10, origin 2, scale 3
     * and offset 1 give (10 - 2) * 3 + 1 = 25.
     */
    @JvmStatic
    fun scaleAndOffset(value: Float, origin: Float, scale: Float, offset: Float): Float {
        return (value - origin) * scale + offset
    }

    /**
     * A Float's hashCode is its bit pattern, so equal floats give equal results; the sum and the
     * product wrap on Int overflow.
     */
    @JvmStatic
    fun combineFloatHash(value: Float, hash: Int, multiplier: Int): Int {
        return (value.hashCode() + hash) * multiplier
    }

    /**
     * An Int's hashCode is the value itself, so combineIntHash(5, 7, 31) gives (5 + 7) * 31 = 372.
     */
    @JvmStatic
    fun combineIntHash(value: Int, hash: Int, multiplier: Int): Int {
        return (value.hashCode() + hash) * multiplier
    }

    /**
     * The varint size of length is 1 byte for 0 to 127, 2 bytes for 128 to 16383, and 5 bytes for
     * any negative length; length 300 with extra 1, number 2 and size 3 gives 2 + 1 + 2 + 3 = 8.
     */
    @JvmStatic
    fun computeSizeSum(length: Int, extra: Int, number: Int, size: Int): Int {
        return CodedOutputStream.computeUInt32SizeNoTag(length) + extra + number + size
    }

    @JvmStatic
    fun combineLambdaHash(hash: Int, multiplier: Int, function: Function0<*>): Int {
        return (function.hashCode() + hash) * multiplier
    }

    @JvmStatic
    fun themeColor(theme: AppTheme, composer: Composer): Long {
        return AppTheme.resolveColorScheme(composer).getTextPrimary()
    }

    /**
     * The context comes from parent, but the view is attached to root; when root is given and
     * attachToRoot is true the returned view is root, otherwise it is the inflated layout's top
     * view.
     */
    @JvmStatic
    fun inflateView(parent: ViewGroup, layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        return LayoutInflater.from(parent.context).inflate(layoutRes, root, attachToRoot)
    }

    /**
     * The key!! check throws NullPointerException for a null key; otherwise the ClassCastException
     * is returned, not thrown, so the caller decides whether to throw it.
     */
    @JvmStatic
    fun castEntryFailure(entry: Map.Entry<*, *>): ClassCastException {
        entry.key!!
        return ClassCastException()
    }

    @JvmStatic
    fun concatIntString(number: Int, value: String): String {
        return StringBuilder(value).append(number).toString()
    }

    @JvmStatic
    fun concatLongString(number: Long, prefix: String): String {
        return StringBuilder(prefix).append(number).toString()
    }

    /**
     * Both values go into the caller's builder, and the returned string is its whole content,
     * including anything appended before this call.
     */
    @JvmStatic
    fun appendLongAndString(number: Long, text: String?, builder: StringBuilder): String {
        builder.append(number)
        builder.append(text)
        return builder.toString()
    }

    @JvmStatic
    fun newUuidString(value: String?): String {
        return UUID.randomUUID().toString()
    }

    /**
     * The fragment is appended through its toString, or as "null" when it is null.
     */
    @JvmStatic
    fun concatFragment(prefix: String, fragment: Fragment?, suffix: String?): String {
        return StringBuilder(prefix).append(fragment).append(suffix).toString()
    }

    @JvmStatic
    fun concatThreeStrings(first: String, second: String?, third: String?): String {
        return StringBuilder(first).append(second).append(third).toString()
    }

    @JvmStatic
    fun concatFourStrings(first: String, second: String?, third: String?, fourth: String?): String {
        return StringBuilder(first).append(second).append(third).append(fourth).toString()
    }

    @JvmStatic
    fun concatList(prefix: String, suffix: String?, value: List<*>?): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    @JvmStatic
    fun concatBoolean(prefix: String, suffix: String?, value: Boolean): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    @JvmStatic
    fun appendIntChar(builder: StringBuilder, index: Int, value: Char): String {
        builder.append(index)
        builder.append(value)
        return builder.toString()
    }

    @JvmStatic
    fun appendIntString(builder: StringBuilder, index: Int, value: String?): String {
        builder.append(index)
        builder.append(value)
        return builder.toString()
    }

    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, first: String?, second: String?): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun appendFourStrings(builder: StringBuilder, s1: String?, s2: String?, s3: String?, s4: String?): String {
        builder.append(s1)
        builder.append(s2)
        builder.append(s3)
        builder.append(s4)
        return builder.toString()
    }

    @JvmStatic
    fun concatPath(path: Path?, prefix: String): String {
        return StringBuilder(prefix).append(path).toString()
    }

    /**
     * Returns the builder itself rather than a string, so the caller can keep appending.
     */
    @JvmStatic
    fun newBuilderIntStrings(number: Int, prefix: String, suffix: String?): StringBuilder {
        return StringBuilder(prefix).append(number).append(suffix)
    }

    @JvmStatic
    fun newBuilderStrings(s1: String?, s2: String?): StringBuilder {
        return StringBuilder().append(s1).append(s2)
    }

    @JvmStatic
    fun checkKeyCodes(keyCode1: Int, keyCode2: Int, keyCode3: Int, keyCode4: Int, keyCode5: Int) {
        Key(keyCode1)
        Key(keyCode2)
        Key(keyCode3)
        Key(keyCode4)
        Key(keyCode5)
    }

    @JvmStatic
    fun updateComposable(value: Int, composer: Composer, skippableUpdate: Function2<Any?, Int, Unit>, activityViewModel: Composer, lifecycleOwner: Function1<Any?, Unit>) {
        set(composer, value, skippableUpdate)
        reconcile(activityViewModel, lifecycleOwner)
    }
}
