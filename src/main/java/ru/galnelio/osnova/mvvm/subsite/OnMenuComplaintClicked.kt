/*
 * Opens the complaint dialog for this subsite, passing subsiteId and the SUBSITE complaint type to
 * the generated nav directions, then navigates from viewModelScope.
 */
package ru.galnelio.osnova.mvvm.subsite

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog

fun SubsiteViewModel.onMenuComplaintClicked() {
    viewModelScope.launch {
        val screenData = ScreenData.ByNavDirections(
            GraphsDirections.toComplaintPostDialog(subsiteId, ComplaintDialog.Type.SUBSITE)
        )
        navigate(screenData)
    }
}
