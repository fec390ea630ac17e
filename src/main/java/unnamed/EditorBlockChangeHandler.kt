/*
 * Forwards editor UI events to EditorBlockCallbacks, and kind chooses both the callback and the
 * EditorBlockUi subtype the bound block must have. Each branch casts the incoming value and the
 * block UI, takes out the inner block, passes both to the callback and returns Unit. A wrong
 * subtype or a wrong argument type throws ClassCastException before any callback runs.
 */
package unnamed

import kotlin.Unit
import ru.galnelio.feature_editor_ui.mvvm.model.BlockTextField
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi

class EditorBlockChangeHandler(
    private val callbacks: EditorBlockCallbacks,
    private val blockUi: EditorBlockUi,
    private val kind: Int
) :
    Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val field = p1 as BlockTextField
                callbacks.onMediaDescriptionChanged(
                    (blockUi as EditorBlockUi.Media).block,
                    field
                )
                Unit
            }

            1 -> {
                val str = p1 as String
                callbacks.onTelegramDescriptionChanged(
                    (blockUi as EditorBlockUi.Telegram).block,
                    str
                )
                Unit
            }

            2 -> {
                val str2 = p1 as String
                callbacks.onCodeChanged((blockUi as EditorBlockUi.Code).block, str2)
                Unit
            }

            // Kind 3 and the else branch both require a List block, and kinds 0 and 4 both require
            // a Media block. One bound block can therefore serve several handlers that differ only
            // in kind.
            3 -> {
                val intValue = p1 as Int
                callbacks.onListFocused((blockUi as EditorBlockUi.List).block, intValue)
                Unit
            }

            4 -> {
                val reflectiveItem = p1 as String
                callbacks.onMediaItemClicked(
                    (blockUi as EditorBlockUi.Media).block,
                    reflectiveItem
                )
                Unit
            }

            5 -> {
                val floatValue = p1 as Float
                callbacks.onAudioSeekChanged((blockUi as EditorBlockUi.Audio).block, floatValue)
                Unit
            }

            else -> {
                // Every kind outside 0 to 5 lands here and reports its Int to onListNextClicked.
                val intValue2 = p1 as Int
                callbacks.onListNextClicked((blockUi as EditorBlockUi.List).block, intValue2)
                Unit
            }
        }
    }
}
