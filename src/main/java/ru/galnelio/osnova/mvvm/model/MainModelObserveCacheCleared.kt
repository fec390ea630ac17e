/*
 * Launches updateBadges in viewModelScope, so it stops when the view model is cleared.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun MainModel.observeCacheCleared() {
    viewModelScope.launch {
        updateBadges(this@observeCacheCleared)
    }
}
