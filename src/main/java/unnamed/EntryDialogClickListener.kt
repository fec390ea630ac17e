/*
 * Listens for a dialog button, maps the option held in selectedIndex through an integer array
 * resource, and passes that value with entryId to the fragment's view model.
 */
package unnamed

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment

class EntryDialogClickListener(
    val fragment: EntryFragment,
    val selectedIndex: Ref.IntRef,
    val entryId: Long
) : DialogInterface.OnClickListener {
    override fun onClick(p1: DialogInterface, p2: Int) {
        val values = fragment.resources.getIntArray(2130903067)
        // selectedIndex is read at click time, so the latest choice is used; an index outside the
        // array, such as -1, gives null and skips the view model.
        val value = values.getOrNull(selectedIndex.element)
        if (value != null) {
            fragment.viewModel.onOptionSelected(value, entryId)
        }
        // The dialog is dismissed whether or not a value was found.
        p1.dismiss()
    }
}
