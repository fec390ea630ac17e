/*
 * Passes the entry id to the entries repository to update that entry's adult blur state.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch

internal class HideAdultBlurAction(
    private val viewModel: DiscoverySearchViewModel,
    private val entryId: Int
) {
    suspend fun run() {
        viewModel.entriesRepo.updateAdultBlur(entryId)
    }
}
