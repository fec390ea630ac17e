/*
 * Forwards the url of the captured link block to one of two listener methods on the captured view,
 * with variant choosing which method.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.db.Embeds;
import ru.galnelio.osnova.view.widget.blocks.LinkBlockView;

// variant 0 passes the link's url to listener.onLinkClick, otherwise to listener.onLinkLongClick. Does nothing when there is no link, url or listener.
public final class LinkBlockClickAction implements Function0 {
    public final int variant;
    public final LinkBlockView.Data data;
    public final LinkBlockView view;

    /**
     * The data and view are kept as given; the block and the listener are read from them only when
     * invoke runs.
     */
    public LinkBlockClickAction(LinkBlockView.Data data, LinkBlockView linkBlockView, int i) {
        this.variant = i;
        this.data = data;
        this.view = linkBlockView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Embeds.DBBlockLink dBBlockLink;
        String url;
        int i = this.variant;
        LinkBlockView linkBlockView = this.view;
        LinkBlockView.Data data = this.data;
        switch (i) {
            case 0:
                int i2 = LinkBlockView.i;
                dBBlockLink = data.block;
                // The null checks short-circuit: a null block stops before getUrl is called, and a
                // null url stops before the listener is looked up.
                if (dBBlockLink != null && (url = dBBlockLink.getUrl()) != null) {
                    // The listener is read from the view at call time, so one set or cleared after
                    // this action was built is the one used.
                    LinkBlockView.Listener listener = linkBlockView.listener;
                    if (listener != null) {
                        listener.onLinkClick(url);
                    }
                }
                return Unit.INSTANCE;
            default:
                int i3 = LinkBlockView.i;
                dBBlockLink = data.block;
                if (dBBlockLink != null && (url = dBBlockLink.getUrl()) != null) {
                    LinkBlockView.Listener listener2 = linkBlockView.listener;
                    if (listener2 != null) {
                        listener2.onLinkLongClick(url);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
