/*
 * Opens the complaint dialog for a post by building generated navigation directions, with the
 * complaint type fixed to POST, and sending them through the navigation event bus.
 */
package ru.galnelio.osnova.mvvm.discovery.discoveryFeed

import androidx.navigation.NavDirections
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog

suspend fun DiscoveryFeedViewModel.navigateToPostComplaint(postId: Int) {
    val complaintType = ComplaintDialog.Type.POST
    val directions: NavDirections = GraphsDirections.toComplaintPostDialog(postId, complaintType)
    navigationEventBus.navigate(ScreenData.ByNavDirections(directions))
}
