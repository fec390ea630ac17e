/*
 * Refresh action for HomeChildFragment: when online it launches loadHomeChild in the lifecycle
 * scope, marks the model as loading and calls shouldBlockBack; offline it only shows a
 * no-connection toast.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.galnelio.osnova.R

class HomeChildRefreshAction(private val fragment: HomeChildFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.networkManager.isOnline()) {
            fragment.lifecycleScope.launch { fragment.loadHomeChild() }
            fragment.model.setLoading(true)
            fragment.shouldBlockBack()
        } else {
            fragment.showToast(R.string.err_no_connection)
        }
    }
}
