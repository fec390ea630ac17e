/*
 * Stateless static helpers of three kinds: string building that appends arguments in a fixed
 * order, hash-combining steps of the form (hash + value.hashCode()) * multiplier, and releasing
 * resources of several types. Methods that take a StringBuilder change the caller's builder in
 * place, and some also return its full contents, including text it held before the call. The
 * methods that return exceptions first perform a side effect, such as a dereference or a Compose
 * group call, and leave throwing to the caller.
 */
package unnamed

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import java.util.ArrayList
import java.util.HashMap
import java.util.Iterator
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import ru.galnelio.core_utils.view.ktx.dpToPx
import android.view.View

object GeneralUtils {

    /**
     * The booleans follow their strings, so "x", "y", true, false add "xtrueyfalse" to the
     * builder.
     */
    @JvmStatic fun appendStringsAndBooleans(s1: String, s2: String, sbd: StringBuilder, b1: Boolean, b2: Boolean) {
        sbd.append(s1).append(b1).append(s2).append(b2)
    }


    /**
     * Returns the builder itself rather than a String, so "a", 5, "b", "c", "d" yields a builder
     * holding "a5bcd" that the caller can keep extending.
     */
    @JvmStatic fun buildMixedString(start: String, mid: Int, end1: String, end2: String, end3: String): StringBuilder {
        return StringBuilder(start)
            .append(mid)
            .append(end1)
            .append(end2)
            .append(end3)
    }

    /**
     * hash.hashCode() of an Int is the Int itself, and a Long hashes to its high and low 32 bits
     * XORed, so hash 1, value 2L and multiplier 31 give (1 + 2) * 31 = 93.
     */
    @JvmStatic fun hashCombineLong(hash: Int, value: Long, multiplier: Int): Int {
        return (hash.hashCode() + value.hashCode()) * multiplier
    }

    @JvmStatic fun appendIntAndStrings(
        builder: StringBuilder,
        number: Int,
        s1: String,
        s2: String,
        s3: String,
    ) {
        // The number goes first, ahead of the three strings, so 4, "a", "b", "c" add "4abc".
        builder.append(number)
            .append(s1)
            .append(s2)
            .append(s3)
    }

    @JvmStatic fun appendBooleanAndStrings(
        builder: StringBuilder,
        flag: Boolean,
        text: String?,
        s1: String,
        s2: String,
    ) {
        // text may be null, and StringBuilder writes a null String as the four characters null, so
        // false, null, "x", "y" add "falsenullxy".
        builder.append(flag)
            .append(text)
            .append(s1)
            .append(s2)
    }

    /**
     * The result depends only on cornerSize and the density taken from the view's context.
     */
    @JvmStatic fun dpToPixels(
        imageView: View,
        cornerFamily: String,
        cornerSize: Float,
    ): Float {

        return cornerSize.dpToPx(imageView.context)

    }

    /**
     * The char goes last, so prefix "a", suffix "b" and character 'c' give "abc".
     */
    @JvmStatic fun concatWithChar(character: Char,prefix: String,suffix: String): String {
        return StringBuilder(prefix).append(suffix).append(character).toString()
    }

    /**
     * The number sits between prefix and suffix, so 7, "a", "b" give "a7b"; concatWithLong below
     * follows the same order.
     */
    @JvmStatic fun concatWithInt(number: Int,prefix: String,suffix: String): String {
        return StringBuilder(prefix).append(number).append(suffix).toString()
    }

    @JvmStatic fun concatWithLong(value: Long, prefix: String, suffix: String): String {
        return StringBuilder(prefix).append(value).append(suffix).toString()
    }

    /**
     * Any non-null argument matches the first check and is closed directly, while a null argument
     * matches no type check and reaches the IllegalArgumentException at the end.
     */
    @JvmStatic fun closeResource(closeable: AutoCloseable?) {
        if (closeable is AutoCloseable) {
            closeable.close()
        } else if (closeable is ExecutorService) {
            // Records whether an interrupt arrived while waiting, so the thread's interrupt flag
            // can be set again after the loop.
            var interrupted = false
            // The common ForkJoinPool and executors that have already terminated are left as they
            // are.
            closeable.also { executor ->
                if (executor !== ForkJoinPool.commonPool() && !executor.isTerminated) {
                    executor.shutdown()
                    // Waits in one-day slices until termination. The first InterruptedException
                    // escalates to shutdownNow, and any later ones are caught and the wait goes
                    // on.
                    while (true) {
                        try {
                            if (executor.awaitTermination(1, TimeUnit.DAYS)) {
                                break
                            }
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                executor.shutdownNow()
                                interrupted = true
                            }
                        }
                    }

                    if (interrupted) {
                        // Catching InterruptedException cleared the flag, so it is set again here
                        // for code further up the thread to see.
                        Thread.currentThread().interrupt()
                    }
                }
            }
        } else if (closeable is TypedArray) {
            // These types are released through their own recycle or release calls rather than
            // close.
            closeable.recycle()
        } else if (closeable is MediaMetadataRetriever) {
            closeable.release()
        } else if (closeable is MediaDrm) {
            closeable.release()
        } else {
            throw IllegalArgumentException()
        }
    }

    @JvmStatic fun concatStrings(first: String, second: String): String {
        return first + second
    }

    @JvmStatic fun joinFiveStrings(first: String, second: String, third: String, fourth: String, fifth: String): String {
        return StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()
    }

    /**
     * The output order differs from the parameter order: prefix, firstNumber, middle, secondNumber,
     * suffix. With 1, "a", "b", "c", 2 the result is "a1b2c".
     */
    @JvmStatic fun concatWithInts(firstNumber: Int,prefix: String,middle: String,suffix: String,secondNumber: Int): String {
        return StringBuilder(prefix).append(firstNumber).append(middle).append(secondNumber).append(suffix).toString()
    }

    /**
     * A Double hashes from its bit pattern, so 0.0 and -0.0 give different results, while every
     * NaN gives the same one.
     */
    @JvmStatic fun hashCombineDouble(value: Double, hash: Int, multiplier: Int): Int {
        return (hash + value.hashCode()) * multiplier
    }

    @JvmStatic fun hashCombineTextStyle(hash: Int, multiplier: Int, value: TextStyle): Int {
        return (hash + value.hashCode()) * multiplier
    }

    /**
     * The returned String is a snapshot of the whole builder, so an empty builder with true and
     * ',' returns "true,", and the builder keeps that text.
     */
    @JvmStatic fun appendBooleanCharAndGet(
        builder: StringBuilder,
        bool: Boolean,
        delimiter: Char
    ): String {
        builder.append(bool)
        builder.append(delimiter)
        return builder.toString()
    }

    /**
     * The order is prefix, firstNumber, middle, secondNumber, so "a", 1, 2, "b" give "a1b2".
     */
    @JvmStatic fun concatWithIntPair(prefix: String,firstNumber: Int,secondNumber: Int,middle: String): String {
        return StringBuilder(prefix).append(firstNumber).append(middle).append(secondNumber).toString()
    }

    /**
     * Example: hash 3, multiplier 31 and value "a" (hash code 97) give (3 + 97) * 31 = 3100. Int
     * overflow wraps without error.
     */
    @JvmStatic fun hashCombineString(hash: Int, multiplier: Int, value: String): Int {
        return (hash + value.hashCode()) * multiplier
    }

    /**
     * List.hashCode depends on the elements and their order, and an empty list hashes to 1, so
     * hash 2 and multiplier 31 give (2 + 1) * 31 = 93.
     */
    @JvmStatic fun hashCombineList(hash: Int, multiplier: Int, value: List<Any?>): Int {
        return (hash + value.hashCode()) * multiplier
    }

    /**
     * true hashes to 1231 and false to 1237, so hash 0 with multiplier 31 gives 38161 for true.
     */
    @JvmStatic fun hashCombineBoolean(hash: Int, multiplier: Int, value: Boolean): Int {
        return (hash + value.hashCode()) * multiplier
    }

    /**
     * The order is prefix, firstNumber, middle, secondNumber, suffix. The builder is
     * returned so callers can keep appending.
     */
    @JvmStatic fun buildIntString(
        firstNumber: Int,
        prefix: String,
        middle: String,
        suffix: String,
        secondNumber: Int
    ): java.lang.StringBuilder {
        return java.lang.StringBuilder(prefix)
            .append(firstNumber)
            .append(middle)
            .append(secondNumber)
            .append(suffix)
    }

    @JvmStatic fun appendStringsAndGet(
        builder: StringBuilder,
        data: String,
        size: String,
        unit: String
    ): String {
        // Appends data, size and unit in that order, then returns everything the builder holds.
        builder.append(data)
        builder.append(size)
        builder.append(unit)
        return builder.toString()
    }

    @JvmStatic fun appendCharAndGet(
        builder: StringBuilder,
        decimalSeparator: String,
        c: Char
    ): String {
        // The separator string goes before the char, so a builder holding "1" with "." and '5'
        // returns "1.5".
        builder.append(decimalSeparator)
        builder.append(c)
        return builder.toString()
    }

    @JvmStatic fun buildLongString(
        number: Long,
        prefix: String,
        suffix: String,

    ): java.lang.StringBuilder {
        // The order is prefix, number, suffix, so 9L, "[", "]" give a builder holding "[9]".
        return java.lang.StringBuilder(prefix)
            .append(number)
            .append(suffix)
    }

    @JvmStatic fun newBuilderWith(
        data: String
    ): java.lang.StringBuilder {
        return java.lang.StringBuilder().append(data)
    }

    /**
     * The !! dereference runs first, so a null element throws NullPointerException and a bad index
     * throws IndexOutOfBoundsException; otherwise the ClassCastException is returned, not thrown.
     */
    @JvmStatic fun listCastException(current: ArrayList<Any?>, i: Int): ClassCastException {
        current[i]!!
        return ClassCastException()
    }

    /**
     * next() moves the caller's iterator forward by one element and throws NoSuchElementException
     * if it is exhausted, before any exception is created.
     */
    @JvmStatic fun iteratorCastException(iterator: Iterator<Any?>): ClassCastException {
        iterator.next()!!
        return ClassCastException()
    }

    /**
     * Opens a replace group under key, then closes a node when flag is true or that group when it
     * is false, and returns the exception for the caller to throw.
     */
    @JvmStatic fun noWhenBranchMatched(composer: Composer, key: Int, flag: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        if (flag) composer.endNode() else composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    @JvmStatic fun appendColor(packedColor: Long, suffix: kotlin.String, sb: StringBuilder) {
        // The signed Long is reinterpreted bit for bit as ULong to make the Color, and the Color's
        // string form is appended before suffix.
        sb.append(Color(packedColor.toULong()))
        sb.append(suffix)
    }

    /**
     * firstKey is written first, so if both keys are equal the map ends up holding secondValue.
     */
    @JvmStatic fun putIntPair(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
        map[firstKey] = firstValue
        map[secondKey] = secondValue
    }

}
