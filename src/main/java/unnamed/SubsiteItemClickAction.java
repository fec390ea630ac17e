/*
 * Action for a subsite item view that reports a subscribe for kind 0, or an unsubscribe for any
 * other kind, to the list item's listener. The item's subsite id goes with the report, and Unit is
 * returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.osnova.view.listitem.SubsiteItemListItem;
import ru.galnelio.osnova.view.listitem.SubsiteItemListItem$viewListener$1;
import ru.galnelio.osnova.view.widget.blocks.subsiteItem.SubsiteItemView;

public final class SubsiteItemClickAction implements Function0 {
    public final int kind;
    public final SubsiteItemView view;

    public SubsiteItemClickAction(SubsiteItemView subsiteItemView, int i) {
        this.kind = i;
        this.view = subsiteItemView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SubsiteItemView.Listener listener = this.view.listener;
                if (listener != null) {
                    // The view listener must be the list item's own listener type, or the cast
                    // fails; it leads back to the owning list item.
                    SubsiteItemListItem owner = ((SubsiteItemListItem$viewListener$1) listener).owner;
                    SubsiteItemListItem.Listener listener2 = owner.listener;
                    // If either the view listener or the item listener is null, nothing is
                    // reported.
                    if (listener2 != null) {
                        listener2.onSubscribe(owner.data.subsite.id);
                    }
                }
                return Unit.INSTANCE;
            default:
                SubsiteItemView.Listener listener3 = this.view.listener;
                if (listener3 != null) {
                    SubsiteItemListItem owner2 = ((SubsiteItemListItem$viewListener$1) listener3).owner;
                    SubsiteItemListItem.Listener listener4 = owner2.listener;
                    if (listener4 != null) {
                        listener4.onUnsubscribe(owner2.data.subsite.id);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
