/*
 * Routes clicks on an AdultEntryView to one of four callbacks on the view's listener, picked by
 * the variant fixed at construction. The listener is read from the view on every click, so one set
 * or cleared after this object is built still takes effect, and a null listener makes the click do
 * nothing.
 */
package unnamed;

import android.view.View;

import ru.galnelio.osnova.view.widget.AdultEntryView;

public final class AdultEntryClickListener implements View.OnClickListener {

    /**
     * 0 selects settings, 1 learn more and 2 show; any other value, including negatives, selects
     * hide.
     */
    public final int variant;

    public final AdultEntryView view;

    public AdultEntryClickListener(AdultEntryView adultEntryView, int i) {
        this.variant = i;
        this.view = adultEntryView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                AdultEntryView.Listener listener = this.view.listener;
                if (listener != null) {
                    listener.onSettingsClick();
                }
                return;
            }
            case 1: {
                AdultEntryView.Listener listener2 = this.view.listener;
                if (listener2 != null) {
                    listener2.onLearnMoreClick();
                }
                return;
            }
            case 2: {
                AdultEntryView.Listener listener3 = this.view.listener;
                if (listener3 != null) {
                    listener3.onShowClick();
                }
                return;
            }
            default: {
                AdultEntryView.Listener listener4 = this.view.listener;
                if (listener4 != null) {
                    listener4.onHideClick();
                }
                return;
            }
        }
    }
}
