/*
 * Chooses one of 30 one-argument conversions by an index fixed at construction, and runs it on
 * each invoke. Several branches rebuild Compose text styles from saved lists through the
 * Savers_androidKt savers, wrap raw Int values into Compose types, or convert between Offset and
 * AnimationVector2D by packing two floats' bits into one long. Others look up kotlinx serializers
 * for a class, call DAO query and clear methods with a SQLiteConnection, set semantics or
 * constraint sizes, or read a field from loader data. Nothing is kept between calls, and every
 * index past the last numbered one falls to the SubsiteEntriesModel branch.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.Savers_androidKt
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextMotion
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.DimensionDescription
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.PlatformKt
import ru.galnelio.osnova.db.dao.SearchHistoryDao_Impl
import ru.galnelio.osnova.db.dao.SinglesDao_Impl
import ru.galnelio.osnova.db.dao.SubsiteDao_Impl
import ru.galnelio.osnova.mvvm.model.SubsiteCommentsModel
import ru.galnelio.osnova.mvvm.model.SubsiteEntriesModel

/**
 * The index is a val read on every invoke, so an instance always runs the same branch.
 */
class ValueConverter (
    val index: Int
) : Function1<Any?,Any?> {

    /**
     * Each branch casts p1 first, including the final fallback, so an argument of the wrong type
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when(index) {
            0 -> {
                p1 as List<*>
                // The list is read by position: element 0 is the font-padding flag and element 1
                // the saved match; a null first element throws at !!.
                val includeFontPadding = (p1[0] as Boolean?)!!
                val savedMatch = p1[1]
                // a saved false means null unless the saver is a value class saver
                val emojiSupportMatch =
                    if ((savedMatch != false || (Savers_androidKt.b as Any) is NonNullValueClassSaver<*, *>) && savedMatch != null) {
                        Savers_androidKt.b.b.invoke(savedMatch) as EmojiSupportMatch?
                    } else {
                        null
                    }
                // A null match from either path throws at !! here, so the list must carry a value
                // the saver can convert.
                return PlatformParagraphStyle(emojiSupportMatch!!.a, includeFontPadding)
            }
            // Branches 1, 2, 4 and 5 wrap a raw Int into the matching type, with no range check in
            // this code.
            1 -> {
                p1 as Int
                return EmojiSupportMatch(p1)
            }
            2 -> {
                p1 as Int
                return LineBreak(p1)
            }
            3 -> {
                p1 as List<*>
                // The order is the reverse of case 0: element 0 is the saved linearity and element
                // 1 the subpixel flag.
                val savedLinearity = p1[0]
                // a saved false means null unless the saver is a value class saver
                val linearity =
                    if ((savedLinearity == false && (Savers_androidKt.e as Any) !is NonNullValueClassSaver<*, *>) || savedLinearity == null) {
                        null
                    } else {
                        Savers_androidKt.e.b.invoke(savedLinearity) as TextMotion.Linearity?
                    }
                // As in case 0, a null linearity throws here.
                val linearityValue = linearity!!.a
                val subpixelTextPositioning = (p1[1] as Boolean?)!!
                return TextMotion(linearityValue, subpixelTextPositioning)
            }
            4 -> {
                p1 as Int
                return TextMotion.Linearity(p1)
            }
            5 -> {
                p1 as Int
                return ScrollState(p1)
            }
            // Returns true for null and for every pointer type except PointerType.d, which alone
            // gives false.
            6 -> {
                p1 as PointerType?
                return !(p1 != null && p1.a == PointerType.d)
            }
            7 -> {
                p1 as SQLiteConnection
                return SearchHistoryDao_Impl.queryHistory(p1)
            }
            8 -> {
                p1 as SQLiteConnection
                return SearchHistoryDao_Impl.clearHistory(p1)
            }
            9 -> {
                p1 as SemanticsPropertyReceiver
                SemanticsPropertiesKt.j(p1, Role.e)
                return Unit
            }
            10 -> {
                p1 as SemanticsPropertyReceiver
                p1.c(SemanticsProperties.f, Unit)
                return Unit
            }
            11 -> {
                p1 as Offset
                // The long carries x's raw float bits in its upper 32 bits and y's in the lower
                // 32, as the two conversions below read them.
                val packed = p1.a
                // the masked bits equal this value only for an unspecified offset
                return if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) {
                    val x = Float.fromBits((packed shr 32).toInt())
                    val y = Float.fromBits((p1.a and 0xffffffffL).toInt())
                    AnimationVector2D(x, y)
                } else {
                    // In that case the constant SelectionMagnifierKt.a is returned instead of a
                    // vector built from the bits.
                    SelectionMagnifierKt.a
                }
            }
            12 -> {
                p1 as AnimationVector2D
                // This is the inverse of case 11: a's bits go to the upper half and b's to the
                // lower. Masking b's bits after toLong stops sign extension, which for a negative
                // float would otherwise fill the upper 32 bits with ones and overwrite x.
                return Offset((p1.a.toRawBits().toLong() shl 32) or (0xffffffffL and p1.b.toRawBits().toLong()))
            }
            13 -> {
                // True only for null; any other value, whatever its type, gives false.
                return p1 == null
            }
            14 -> {
                p1 as ClassSerialDescriptorBuilder
                return Unit
            }
            15 -> {
                p1 as KClass<Any>
                // When this first lookup yields null, a PolymorphicSerializer is made only if
                // PlatformKt.c accepts the class; otherwise the result is null.
                val f = SerializersKt.d(p1)
                return if( f == null ) {
                    if(PlatformKt.c(p1)) PolymorphicSerializer( p1 ) else null
                }
                else {
                    f
                }
            }
            16 -> {
                p1 as KClass<Any>
                var serializer: KSerializer<*>? = SerializersKt.d(p1)
                if(serializer == null) {
                    serializer = if(PlatformKt.c(p1)) PolymorphicSerializer( p1 ) else null
                }
                // Same lookup as case 15, but a found serializer is passed through
                // BuiltinSerializersKt.b, while null stays null without that call.
                return if( serializer != null ) BuiltinSerializersKt.b( serializer ) else null
            }
            17 -> {
                p1 as TextLayoutResult
                return Unit
            }
            18 -> {
                p1 as TextLayoutResult
                return Unit
            }
            19 -> {
                // Cases 19 and 20 differ only in the value first handed to p1.d; both then call
                // ConstrainScope.b with p1 and p1.c.
                p1 as ConstrainScope
                p1.d(DimensionDescription("preferWrap"))
                ConstrainScope.b(p1, p1.c)
                return Unit
            }
            20 -> {
                p1 as ConstrainScope
                p1.d(Dimension.Companion.a())
                ConstrainScope.b(p1, p1.c)
                return Unit
            }
            21 -> {
                p1 as SQLiteConnection
                return SinglesDao_Impl.querySingles(p1)
            }
            22 -> {
                p1 as SnapshotIdSet?
                return Unit
            }
            // Cases 23 to 25 each return one field of the comments loader data unchanged.
            23 -> {
                p1 as SubsiteCommentsModel.DataLoader.LoaderData
                return p1.subsiteId
            }
            24 -> {
                p1 as SubsiteCommentsModel.DataLoader.LoaderData
                return p1.sorting
            }
            25 -> {
                p1 as SubsiteCommentsModel.DataLoader.LoaderData
                return p1.filter
            }
            26 -> {
                p1 as SQLiteConnection
                return SubsiteDao_Impl.querySubsites(p1)
            }
            27 -> {
                p1 as SQLiteConnection
                return SubsiteDao_Impl.clearSubsites(p1)
            }
            28 -> {
                p1 as SubsiteEntriesModel.DataLoader.LoaderData
                return p1.sorting
            }
            else -> {
                // Every index not covered above, whether 29 or more or negative, lands here and
                // expects SubsiteEntriesModel loader data, so any other input throws
                // ClassCastException.
                p1 as SubsiteEntriesModel.DataLoader.LoaderData
                return p1.subsiteId
            }

        }

    }

}
