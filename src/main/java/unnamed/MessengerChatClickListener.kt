package unnamed

import android.view.View
import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment

class MessengerChatClickListener(
    @JvmField val fragment: MessengerChatFragment,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kind 0 performs clickAction; every other kind calls o0(0) on the binding's recyclerView.
        when (kind) {
            0 -> fragment.getViewModel().clickAction.perform()
            else -> {
                val binding = fragment.binding
                binding!!.recyclerView.o0(0)
            }
        }
    }
}
