/*
 * Shows each string from stringFlowJMutable as a toast through Main.showToast, using the
 * fragment's context.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.Main

suspend fun collectToasts(f: ProfileVotesFragment) {
    accessViewModel(f).stringFlowJMutable.collect {
        Main.showToast(f.requireContext(), it)
    }
}
