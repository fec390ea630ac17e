/*
 * Collects model.attaches until the calling coroutine ends, writing each list into the comment
 * input's attachesState.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

private suspend fun EntryFragment.EntryAttachesObserver() {
    model.attaches.collect { attaches: List<Attach> ->
        with(binding) {
            this.commentCreateView.binding.inputView.attachesState.value = attaches
        }
    }
}
