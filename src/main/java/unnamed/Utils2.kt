/*
 * JvmName makes these top-level functions static methods of a Utils2 class for Java callers. They
 * are standalone helpers that share no state: StringBuilder appends, string joins, integer
 * arithmetic, a hash step, a theme colour lookup and a protobuf field descriptor.
 */
@file:JvmName("Utils2")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Intrinsics
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.core_recyclerview.adapter.diff.PayloadResultBuilder
import ru.galnelio.core_theme.AppTheme

/**
 * The order is firstFlag, first, secondFlag, second, with Booleans written as words; for example
 * "a", "b", true, false gives "trueafalseb".
 */
fun appendStrings(first: String, second: String, builder: StringBuilder, firstFlag: Boolean, secondFlag: Boolean) {
    builder.append(firstFlag); builder.append(first); builder.append(secondFlag); builder.append(second)
}

fun StringBuilder.appendLongAndStrings(value: Long, first: String, second: String) { append(value); append(first); append(second) }

fun StringBuilder.appendStringLongString(a: String, b: Long, c: String) { append(a); append(b); append(c) }

fun StringBuilder.appendFourStrings(a: String, b: String, c: String, d: String) { append(a); append(b); append(c); append(d) }

/**
 * Integer division truncates before the offset is added: 10.scaleByFraction(1, 3, 2) is 10*1/3 + 2
 * = 5. A denominator of zero throws ArithmeticException.
 */
fun Int.scaleByFraction(fraction: Int, denominator: Int, offset: Int): Int = this * fraction / denominator + offset

/**
 * For example, hash 1, multiplier 31 and a function hash of 10 give (10 + 1) * 31 = 341; overflow
 * wraps silently.
 */
fun hashCodeChain(hash: Int, multiplier: Int, function: Function1<*, *>): Int = (function.hashCode() + hash) * multiplier

/**
 * The result is the background-primary colour of the scheme resolved through the composer.
 */
fun currentContentColor(theme: AppTheme, composer: Composer): Long = AppTheme.resolveColorScheme(composer).getBackgroundPrimary()

/**
 * This annotation is built and attached to the builder as a property before the descriptor is
 * built.
 */
fun AtProtobuf.withAnnotation(builder: FieldDescriptor.Builder): FieldDescriptor = builder.withProperty(build()).build()

/**
 * Index 1 is the last element; 0 or values above size throw IndexOutOfBoundsException.
 */
inline fun <T> ArrayList<T>.getFromEnd(index: Int): T = get(size - index)

inline fun concatStrings(a: String, b: String): String = a + b

fun concatThreeStrings(a: String, b: String, c: String): String = a + b + c

/**
 * Returns the builder's whole contents, including any text appended before this call.
 */
fun concatAny(a: String, builder: StringBuilder, b: Boolean): String { builder.append(b); builder.append(a); return builder.toString() }

fun StringBuilder.appendFloatAndChar(value: Float, suffix: Char): String { append(value); append(suffix); return toString() }

fun StringBuilder.appendLongAndChar(value: Long, suffix: Char): String { append(value); append(suffix); return toString() }

/**
 * The builder itself is not changed; the result is the prefix followed by its contents.
 */
fun prependString(builder: StringBuilder, prefix: String): String = StringBuilder(prefix).append(builder as Any).toString()

/**
 * The number comes after the infix: "a", 7, ",", "n=", ";" gives "a,n=7;".
 */
fun emitSeparatedInt(
    base: String,
    number: Int,
    separator: String,
    infix: String,
    suffix: String
): StringBuilder = StringBuilder(base).append(separator).append(infix).append(number).append(suffix)

fun builderOfThreeStrings(first: String, second: String, third: String): StringBuilder =
    StringBuilder(first).append(second).append(third)

fun builderOfFiveStrings(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
    StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

/**
 * Throws NullPointerException naming paramName when item is null; otherwise it returns a new
 * builder with no link to the item.
 */
fun createPayloadResultBuilder(item: DifferListItem?, paramName: String): PayloadResultBuilder {
    Intrinsics.checkNotNullParameter(item, paramName)
    return PayloadResultBuilder()
}

inline fun appendDp(value: Float, builder: StringBuilder, suffix: String) { builder.append(Dp(value)); builder.append(suffix) }

// Any non-null value fails the cast
fun requireNullForCast(value: Any?) { if (value != null) throw ClassCastException() }

