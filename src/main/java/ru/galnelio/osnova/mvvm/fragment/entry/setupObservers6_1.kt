package ru.galnelio.osnova.mvvm.fragment.entry

private suspend fun EntryFragment.setupObservers6_1() {
    model.attaches.collect { attaches: List<Attach> ->
        with(binding) {
            // Each list replaces the previous attachesState value whole.
            this.commentCreateView.binding.inputView.attachesState.value = attaches
        }
    }
}
