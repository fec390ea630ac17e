/*
 * Adapts a chat message listener to the hyperlink long-click interface, routing each event to one
 * of two ChatMessageListItem.ViewHolder helpers.
 */
package unnamed;

import ru.galnelio.feature_text_parser_api.listener.OnHyperlinkLongClickListener;
import ru.galnelio.feature_text_parser_api.model.Hyperlink;
import ru.galnelio.osnova.view.listitem.ChatMessageListItem;

public final class HyperlinkLongClickAdapter implements OnHyperlinkLongClickListener {
    public final int kind;
    public final ChatMessageListItem.Listener listener;

    public HyperlinkLongClickAdapter(ChatMessageListItem.Listener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override // ru.galnelio.feature_text_parser_api.listener.OnHyperlinkLongClickListener
    public final void onLongClick(Hyperlink hyperlink) {
        int kind = this.kind;
        ChatMessageListItem.Listener listener = this.listener;
        // Kind 0 forwards to onHyperlinkLongClick. Any other kind forwards the long press to
        // onHyperlinkClick, so the same event acts as a plain click.
        switch (kind) {
            case 0:
                ChatMessageListItem.ViewHolder.onHyperlinkLongClick(listener, hyperlink);
                break;
            default:
                ChatMessageListItem.ViewHolder.onHyperlinkClick(listener, hyperlink);
                break;
        }
    }
}
