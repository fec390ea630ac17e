/*
 * Keeps the set of tags whose loading is in progress. isLoadingFlow reports whether that set is
 * non-empty.
 */
package ru.galnelio.osnova.manager

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

import ru.galnelio.core_common.manager.loadingIndicator.LoadingIndicatorManager

@Singleton
class LoadingIndicatorManagerImpl @Inject constructor() : LoadingIndicatorManager {
    /**
     * Because this is a set, showing one tag twice and hiding it once clears it. Null counts as a
     * tag.
     */
    private val loadingIndicators = MutableStateFlow<Set<String?>>(emptySet())

    /**
     * Changes that settle within 500 ms produce no emission, so a brief show followed by hide
     * stays silent.
     */
    val isLoadingFlow: Flow<Boolean> = loadingIndicators
        .debounce(500.milliseconds)
        .map { it.isNotEmpty() }
        .distinctUntilChanged()

    override fun show(tag: String?) {
        loadingIndicators.update { it + tag }
    }

    override fun hide(tag: String?) {
        loadingIndicators.update { it - tag }
    }
}
