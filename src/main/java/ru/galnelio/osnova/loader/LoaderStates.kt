/*
 * Groups the source, refresh and append states; isLoading ignores sourceState.
 */
package ru.galnelio.osnova.loader

data class LoaderStates(
    val sourceState: LoaderState,
    val refreshNetworkState: LoaderState,
    val appendNetworkState: LoaderState
) {
    val isLoading: Boolean
        get() = with(refreshNetworkState) {
            this is LoaderState.Loading
        } || with(appendNetworkState) {
            this is LoaderState.Loading
        }
}
