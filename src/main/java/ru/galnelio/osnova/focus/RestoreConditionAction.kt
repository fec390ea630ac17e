/*
 * Function object run on each resume: finds the view whose tag equals the saver's current tag and
 * repeatedly shows the keyboard on it.
 */
package ru.galnelio.osnova.focus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.view.ktx.showKeyboard
import ru.galnelio.osnova.focus.base.FocusStateSaver

class RestoreConditionAction(
    val behavior: DefaultRestoreFocusBehavior<*, *>,
    val saver: FocusStateSaver<*>,
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        // Looks up the view whose tag was saved last
        val view = behavior.owner.focusTags
            .find { it.tag == saver.getFocusTag() }
            ?.view
        scope.launch {
            // Three attempts 200 ms apart, about 600 ms in all; if no view matched, nothing
            // happens.
            repeat(3) {
                view?.showKeyboard()
                delay(200)
            }
        }
    }
}
