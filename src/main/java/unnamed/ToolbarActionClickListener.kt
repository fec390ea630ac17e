/*
 * Turns taps on the chat toolbar's buttons into actions; each button's fixed actionIndex chooses
 * the branch. Indexes 0 to 4 forward a matching toolbar action to the toolbar's listener. Index 5
 * rebuilds and shows a channel menu from the chat fragment's channel state. Any other index opens
 * the subsite screen for a type 1 channel. A null listener makes every branch do nothing.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.ktx.navigateToDirectionsSafely
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment
import ru.galnelio.osnova.view.dialog.OsnovaBottomSheetDialogFragment
import ru.galnelio.osnova.view.listitem.ActionTextListItem
import ru.galnelio.osnova.view.widget.messages.ChatToolbarV2

class ToolbarActionClickListener(
    private val toolbar: ChatToolbarV2,
    private val actionIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionIndex) {
            0 -> {
                toolbar.listener?.onToolbarAction(ChatToolbarV2.Action.REPLY)
            }

            1 -> {
                toolbar.listener?.onToolbarAction(ChatToolbarV2.Action.PIN)
            }

            2 -> {
                toolbar.listener?.onToolbarAction(ChatToolbarV2.Action.REMOVE)
            }

            3 -> {
                toolbar.listener?.onToolbarAction(ChatToolbarV2.Action.COPY)
            }

            4 -> {
                toolbar.listener?.onToolbarAction(ChatToolbarV2.Action.FORWARD)
            }

            5 -> {
                val listener = toolbar.listener
                if (listener != null) {
                    val fragment = listener.fragment
                    // With no current subsite the right side is the string "null"; the cast throws
                    // ClassCastException when auth is not an AuthImpl.
                    val isOwnChannel = fragment.viewModel.channelId ==
                        (fragment.auth as AuthImpl).currentSubsite()?.id.toString()
                    // Type 2 marks a group chat here; a null channel value gives false.
                    val isGroupChat = fragment.viewModel.channel.value?.type == 2

                    // The menu dialog is reused; its items are rebuilt on every click
                    val menuDialog = fragment.channelMenuDialog
                    if (menuDialog == null) {
                        fragment.channelMenuDialog = OsnovaBottomSheetDialogFragment(15)
                    } else {
                        // Clearing the list and handing it back to the adapter drops the previous
                        // click's items, which the addItem calls below would otherwise stack on.
                        val items = menuDialog.items
                        items.clear()
                        menuDialog.adapter.setItems(items)
                    }

                    // The action 3 item needs a non-group chat with a last message; it is the only
                    // item an own channel can get, so an own group chat shows an empty menu.
                    if (!isGroupChat && fragment.viewModel.channel.value?.lastMessage != null) {
                        fragment.channelMenuDialog?.addItem(
                            ActionTextListItem(
                                ActionTextListItem.Data(0, null, 2132018092, 0, ChannelMenuAction(fragment, 3), 495)
                            )
                        )
                    }

                    if (!isOwnChannel) {
                        // Null mute or ignore flags count as false, which selects the second label
                        // id of each pair below.
                        val isMuted = fragment.viewModel.channel.value?.isMuted == true
                        val isIgnored = fragment.viewModel.channel.value?.isIgnored == true
                        fragment.channelMenuDialog?.addItem(
                            ActionTextListItem(
                                ActionTextListItem.Data(0, null, R.string.action_complain, 0, ChannelMenuAction(fragment, 4), 495)
                            )
                        )
                        if (!isGroupChat) {
                            fragment.channelMenuDialog?.addItem(
                                ActionTextListItem(
                                    ActionTextListItem.Data(
                                        0, null,
                                        if (isIgnored) 2132018089 else 2132018088, 0,
                                        ChannelMenuAction(fragment, 5), 495
                                    )
                                )
                            )
                        }
                        fragment.channelMenuDialog?.addItem(
                            ActionTextListItem(
                                ActionTextListItem.Data(
                                    0, null,
                                    if (isMuted) 2132018101 else 2132018099, 0,
                                    ChannelMenuAction(fragment, 6), 495
                                )
                            )
                        )
                        // Only group chats get the action 7 item, which also passes an extra
                        // resource id and a different last argument from the other items.
                        if (isGroupChat) {
                            fragment.channelMenuDialog?.addItem(
                                ActionTextListItem(
                                    ActionTextListItem.Data(
                                        0, null, 2132018091,
                                        2131100764, ChannelMenuAction(fragment, 7), 431
                                    )
                                )
                            )
                        }
                    }

                    // The tag joins the dialog's current tag, written as "null" when it has none,
                    // with the fragment's canonical class name.
                    fragment.channelMenuDialog?.let { dialog ->
                        dialog.show(
                            fragment.parentFragmentManager,
                            "${fragment.channelMenuDialog?.tag}${MessengerChatFragment::class.java.canonicalName}"
                        )
                    }
                }
            }

            else -> {
                val listener = toolbar.listener
                if (listener != null) {
                    val fragment = listener.fragment
                    if (fragment.viewModel.channel.value?.type == 1) {
                        // A channelId that is not a whole number skips navigation instead of
                        // throwing.
                        val subsiteId = fragment.viewModel.channelId.toIntOrNull()
                        if (subsiteId != null) {
                            fragment.findNavController()
                                .navigateToDirectionsSafely(GraphsDirections.actionToSubsite(subsiteId))
                        }
                    }
                }
            }
        }
    }
}
