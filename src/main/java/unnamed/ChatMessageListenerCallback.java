/*
 * One-argument callback that forwards to a static ChatMessageListItem.ViewHolder handler together
 * with the captured data, listener and view holder. Kind 0 expects a Point and calls
 * handlePointAction; any other kind expects an Integer position and calls handlePositionAction,
 * returning whatever the handler returns.
 */
package unnamed;

import android.graphics.Point;

import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.view.listitem.ChatMessageListItem;

public final class ChatMessageListenerCallback implements Function1 {
    public final int kind;
    public final ChatMessageListItem.Data data;
    public final ChatMessageListItem.Listener listener;
    public final ChatMessageListItem.ViewHolder viewHolder;

    /**
     * The trailing int becomes kind; it is the last parameter though stored first.
     */
    public ChatMessageListenerCallback(ChatMessageListItem.Data data, ChatMessageListItem.Listener listener, ChatMessageListItem.ViewHolder viewHolder, int i) {
        this.kind = i;
        this.data = data;
        this.listener = listener;
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Point point = (Point) obj;
                return ChatMessageListItem.ViewHolder.handlePointAction(this.data, this.listener, this.viewHolder, point);
            default:
                // Unboxing throws NullPointerException on a null argument, and the cast throws
                // ClassCastException if the argument is not an Integer.
                int position = (Integer) obj;
                return ChatMessageListItem.ViewHolder.handlePositionAction(this.data, this.listener, this.viewHolder, position);
        }
    }
}
