/*
 * Handles show-more clicks in discovery search by expanding either the topics or the blogs section
 * in the view model's shared subsitesState. Each update is a compare-and-set retry loop, so a
 * concurrent change to the other flag is never overwritten.
 */
package ru.galnelio.osnova.mvvm.discovery.discoverySearch;

import kotlinx.coroutines.flow.MutableStateFlow;

import ru.galnelio.osnova.view.listitem.ShowMoreListItem;

public final class DiscoverySearchShowMoreListener implements ShowMoreListItem.Listener {
    public final DiscoverySearchViewModel viewModel;

    public DiscoverySearchShowMoreListener(DiscoverySearchViewModel discoverySearchViewModel) {
        this.viewModel = discoverySearchViewModel;
    }

    public final void onShowMoreClick(String key) {
        MutableStateFlow stateFlow = this.viewModel.subsitesState;
        // Keys other than the two handled here are ignored. A null key throws on equals. Expansion
        // only ever sets flags to true, never back to false.
        if (key.equals("topics_show_more_key")) {
            Object current;
            boolean blogsExpanded;
            // The loop rereads the state and rebuilds it until compareAndSet succeeds. Example:
            // from (topics false, blogs true), the topics key yields (true, true), keeping the
            // blogs value read in the same pass.
            do {
                current = stateFlow.getValue();
                blogsExpanded = ((DiscoverySearchViewModel.SubsitesState) current).blogsExpanded;
            } while (!stateFlow.compareAndSet(current, new DiscoverySearchViewModel.SubsitesState(true, blogsExpanded)));
        } else if (key.equals("blogs_show_more_key")) {
            Object current;
            boolean topicsExpanded;
            // Mirror of the topics branch: the loop copies the current topics flag and sets blogs
            // to true. For example, (true, false) becomes (true, true).
            do {
                current = stateFlow.getValue();
                topicsExpanded = ((DiscoverySearchViewModel.SubsitesState) current).topicsExpanded;
            } while (!stateFlow.compareAndSet(current, new DiscoverySearchViewModel.SubsitesState(topicsExpanded, true)));
        }
    }
}
