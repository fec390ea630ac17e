/*
 * Holds the app state and passes each dispatched action through the middleware chain. It then
 * folds the action that the chain returns through every reducer in list order. Because the store
 * is LiveData of itself, observers are notified after each dispatch and read the new state through
 * getState.
 */
package com.yandex.pay.core.infra

import androidx.lifecycle.LiveData
import com.yandex.pay.core.actions.Action
import com.yandex.pay.core.state.AppState

internal class Store(
    initial: AppState,
    private val reducers: List<Reducer>,
    private val middlewares: List<Middleware>
) : LiveData<Store>(), Dispatch {

    private var internalState = initial

    override fun send(action: Action) {
        dispatch(action)
    }

    fun dispatch(action: Action) {
        val appState = internalState
        // Middleware sees the state from before this action, and reducers apply the action that
        // the chain returns, not necessarily the original one.
        internalState = reduceState(appState, applyMiddleware(0).proceed(appState, action))
        // LiveData's setValue must be called on the main thread, so dispatch has to run there.
        value = this
    }

    fun getState() = internalState

    private fun reduceState(appState: AppState, action: Action) =
        reducers.fold(appState) { reducedState, reducer ->
            reducer.reduce(reducedState, action)
        }

    /**
     * Builds the chain recursively: with two middlewares, index 0 wraps index 1, which wraps the
     * final step that returns the action unchanged.
     */
    private fun applyMiddleware(index: Int): Next {
        return if (index == middlewares.size) {
            Next { _, action -> action }
        } else {
            Next { state, action ->
                middlewares[index].handle(
                    state,
                    action,
                    applyMiddleware(index + 1),
                    ::dispatch
                )
            }
        }
    }
}
