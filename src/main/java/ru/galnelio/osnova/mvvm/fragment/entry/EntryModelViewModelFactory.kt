/*
 * Builds the entry ViewModel by passing the fragment's argument values to the fragment's factory,
 * ignoring modelClass and casting the result to T.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.galnelio.core_common.extentions.intOrZero

class EntryModelViewModelFactory(
    private val fragment: EntryFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A null autoplay argument becomes false; with no entry key, toString on the null tag
        // passes the text "null".
        return fragment.factory.create(
            fragment.autoPlayAudioEnabledArg.value ?: false,
            fragment.entryKeyArg.value?.entryId.intOrZero,
            fragment.entryKeyArg.value?.tag.toString(),
            fragment.actionTypeArg.value,
            fragment.commentIdArg.value,
            fragment.restartLoadingArg.value,
            fragment.referrerArg.value
        ) as T
    }
}
