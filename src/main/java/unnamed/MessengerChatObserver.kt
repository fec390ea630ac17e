/*
 * Applies one kind of chat update to the fragment's views, chosen by the kind given at
 * construction; p0 is cast to the type that kind expects, so a mismatched value throws
 * ClassCastException.
 */
package unnamed

import androidx.lifecycle.Observer
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment
import ru.galnelio.osnova.mvvm.model.MessengerChatModel

// Classes list:
// MessengerChatObserver
class MessengerChatObserver(val fragment: MessengerChatFragment, val kind: Int) : Observer<Any?> 
{
    override fun onChanged(p0: Any?) 
    {
        when (kind) 
        {
            0 -> 
            {
                // Kind 0 passes the Int straight to the floating button's message counter; a null
                // value fails the cast.
                val value = p0 as Int
                
                fragment.binding.floatingButton.setMessagesCount(value)
            }
            1 -> 
            {
                val value = p0 as List<Nothing>
                
                fragment.adapter.updateItems(2, value, true)
            }
            2 -> 
            {
                val value = p0 as MessengerChatModel.NetworkState
                
                when (value.state) 
                {
                    MessengerChatModel.State.LOADING ->
                        fragment.binding.chatStatusView
                            .showLoading()
                    MessengerChatModel.State.COMPLETED ->
                        fragment.binding.chatStatusView
                            .showContent()
                    // ERROR shows the connectivity message with an ErrorListener of kind 0 for its
                    // button.
                    MessengerChatModel.State.ERROR -> 
                        fragment.binding.chatStatusView
                            .showError(
                                fragment.binding.chatStatusView.context
                                    .getString(R.string.main_internet_not_work_error_message),
                                ErrorListener(fragment, 0)
                            )
                }
            }
            else -> 
            {
                // Any other kind maps a nullable code to toolbar flags: 0 hides attachments and
                // stickers, 1 shows both, and any other value, null included, shows attachments
                // only.
                val value = p0 as Int?
                val (attachmentsVisible, stickersVisible) = when (value) 
                {
                    0 -> false to false
                    1 -> true to true
                    else -> true to false
                }
                fragment.binding.toolbarView.updateState(attachmentsVisible, stickersVisible)
            }
        }
    }
}
