/*
 * On every emission, whatever its Boolean value, rebuilds the fragment's bottom-sheet action list
 * and shows the sheet. The list always holds the action with code 1 and adds the one with code 2
 * only on devices reporting any camera. The sheet is created once and kept in
 * fragment.bottomSheet, and later emissions reuse it after clearing its items.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.content.pm.PackageManager
import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_utils.types.list.ktx.setAll
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.view.dialog.OsnovaBottomSheetDialogFragment
import ru.galnelio.osnova.view.listitem.ActionTextListItem
import unnamed.MessengerChatMenuAction

class ActionSheetCollector(
    private val fragment: MessengerChatFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val actionFile = ActionTextListItem(ActionTextListItem.Data(
            argTitle = 2132017282,
            action = MessengerChatMenuAction(fragment, 1)
        ))
        // listOfNotNull drops the null branch, so a device without a camera gets a one-item list.
        val actions = listOfNotNull(
            actionFile,
            if (fragment.requireContext().packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
            ) {
                ActionTextListItem(ActionTextListItem.Data(
                    argTitle = 2132017286,
                    action = MessengerChatMenuAction(fragment, 2)
                ))
            } else { null }
        )
        fragment.bottomSheet
            .let {
                if (it == null) {
                    fragment.bottomSheet = OsnovaBottomSheetDialogFragment()
                } else {
                    it.actionItems.clear()
                    (it.adapter.value as ListAdapter).submitList(it.actionItems)
                }
            }
        fragment.bottomSheet
            ?.apply {
                actionItems.setAll(actions)
                (adapter.value as ListAdapter).submitList(actionItems)
            }
        fragment.bottomSheet?.show(
            fragment.parentFragmentManager,
            fragment.bottomSheet?.tag + MessengerChatFragment::class.java.canonicalName
        )
    }
}
