/*
 * Serves as one function object for two unrelated jobs, keyed by type. Types 0 and 1 come from the
 * first constructor. They take a new TextFieldValue, pass the old and new values through
 * checkTextLimit, and then forward the new value to onValueChange. Type 2 comes only from the
 * second constructor. It forwards a DAO, a string, four lists and the invoked connection to
 * performMessageUpdate. The six generic fields hold different kinds of value depending on which
 * constructor ran, so each branch casts them back to the types its constructor stored.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.input.TextFieldValue
import androidx.sqlite.SQLiteConnection
import ru.galnelio.feature_editor_ui.component.ktx.checkTextLimit
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockTextInfo
import ru.galnelio.osnova.db.dao.MessengerDao_Impl

// Either checks a text field's length limit (types 0 and 1) or runs a messenger update.
class TextFieldLimitFunction : Function1<Any?, Any?> {

    /**
     * Chooses the branch in invoke. The first constructor takes it as given, and the second
     * constructor always sets it to 2.
     */
    @JvmField
    val type: Int

    /**
     * first to sixth are untyped because they hold either editor state or message update
     * arguments.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    @JvmField
    val sixth: Any?

    constructor(
        textFieldValue: TextFieldValue,
        onValueChange: Function1<*, *>,
        hapticFeedback: HapticFeedback,
        onTextChange: Function1<*, *>,
        editorBlockTextInfo: EditorBlockTextInfo,
        mutableState: MutableState<*>,
        type: Int
    ) {
        // Field order matches the parameter order, which the casts in branches 0 and 1 depend on.
        this.type = type
        this.first = textFieldValue
        this.second = onValueChange
        this.third = hapticFeedback
        this.fourth = onTextChange
        this.fifth = editorBlockTextInfo
        this.sixth = mutableState
    }

    constructor(
        dao: MessengerDao_Impl,
        text: String,
        firstList: List<*>,
        secondList: List<*>,
        thirdList: List<*>,
        fourthList: List<*>
    ) {
        // Type is fixed to 2, so this object always takes the messenger update branch.
        this.type = 2
        this.first = dao
        this.second = text
        // firstList is stored in fourth and secondList in third. Because invoke passes fourth
        // before third, the lists reach performMessageUpdate in constructor order: firstList,
        // secondList, thirdList, fourthList.
        this.fourth = firstList
        this.third = secondList
        this.fifth = thirdList
        this.sixth = fourthList
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (type) {
            // Type 0 checks against a limit of 100, and type 1 checks against 50. Both branches
            // are otherwise identical.
            0 -> {
                val currentValue = first as TextFieldValue
                val onValueChange = second as Function1<Any?, Any?>
                val hapticFeedback = third as HapticFeedback
                val onTextChange = fourth as Function1<*, *>
                val blockInfo = fifth as EditorBlockTextInfo
                val state = sixth as MutableState<*>
                val newFieldValue = p1 as TextFieldValue
                // The haptic action and the change handler get the same type index as this branch,
                // so their own behaviour follows the same 0 or 1 choice.
                checkTextLimit(
                    100,
                    currentValue,
                    newFieldValue,
                    HapticTextAction(hapticFeedback, 0),
                    BlockTextChangeHandler(currentValue, newFieldValue, onTextChange, blockInfo, state, 0)
                )
                // onValueChange runs after checkTextLimit regardless of that call's outcome,
                // because its return value is not used.
                onValueChange.invoke(newFieldValue)
                return Unit
            }
            1 -> {
                val currentValue = first as TextFieldValue
                val onValueChange = second as Function1<Any?, Any?>
                val hapticFeedback = third as HapticFeedback
                val onTextChange = fourth as Function1<*, *>
                val blockInfo = fifth as EditorBlockTextInfo
                val state = sixth as MutableState<*>
                val newFieldValue = p1 as TextFieldValue
                // This is the same flow as type 0 with a limit of 50, and the helpers are built
                // with index 1.
                checkTextLimit(
                    50,
                    currentValue,
                    newFieldValue,
                    HapticTextAction(hapticFeedback, 1),
                    BlockTextChangeHandler(currentValue, newFieldValue, onTextChange, blockInfo, state, 1)
                )
                // As in type 0, the new value is always forwarded to onValueChange.
                onValueChange.invoke(newFieldValue)
                return Unit
            }
            else -> return MessengerDao_Impl.performMessageUpdate(
                first as MessengerDao_Impl,
                second as String,
                fourth as List<*>,
                third as List<*>,
                fifth as List<*>,
                sixth as List<*>,
                p1 as SQLiteConnection
            )
        }
    }
}
