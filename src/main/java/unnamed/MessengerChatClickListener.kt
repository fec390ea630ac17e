package unnamed

import android.view.View
import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment

class MessengerChatClickListener(
    @JvmField val fragment: MessengerChatFragment,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 performs clickAction; every other kind scrolls the binding's recyclerView back to the top.
        when (kind) {
            0 -> fragment.getViewModel().clickAction.perform()
            else -> {
                val binding = fragment.binding
                binding!!.recyclerView.smoothScrollToPosition(0)
            }
        }
    }
}
