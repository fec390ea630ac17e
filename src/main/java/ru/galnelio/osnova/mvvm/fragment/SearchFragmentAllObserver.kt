/*
 * Launches five child coroutines in the receiver scope, so menu, share, config, snackbar and extra
 * collection run at the same time; toasts are collected separately.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.observeAll(fragment: SearchFragment) {
    launch { fragment.observeMenu() }
    launch { fragment.observeShare() }
    launch { fragment.observeConfigMessages() }
    launch { fragment.observeSnackbars() }
    launch { fragment.observeExtra() }
}
