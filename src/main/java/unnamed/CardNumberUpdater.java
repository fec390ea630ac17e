/*
 * Runs one of several deferred updates on a card number input field. The kind code given at
 * construction picks the update, so one class can be posted as different tasks. Every branch works
 * on the same field, and kind 3 also works on its icon view.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import ru.galnelio.libs_edit_card.CardNumberEditText;
import ru.galnelio.libs_edit_card.animation.iconAnim.CardIconAnimation;
import ru.galnelio.libs_edit_card.animation.iconAnim.CardIconAnimationImpl;

public final class CardNumberUpdater implements Runnable {
    public final int kind;
    public final CardNumberEditText editText;

    public CardNumberUpdater(CardNumberEditText editText, int kind) {
        this.kind = kind;
        this.editText = editText;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CardNumberEditText cardNumberEditText = this.editText;
        switch (this.kind) {
            case 0:
                // When the field is not collapsed, its text, icon and cursor are refreshed in that
                // order. When it is collapsed, the stored pending state is applied instead and
                // none of those refreshes run.
                if (!cardNumberEditText.collapsed) {
                    cardNumberEditText.updateText();
                    cardNumberEditText.updateIcon();
                    cardNumberEditText.updateCursor();
                    return;
                }
                cardNumberEditText.applyState(cardNumberEditText.pendingState);
                return;
            case 1:
                cardNumberEditText.updateText();
                return;
            case 2:
                cardNumberEditText.refresh();
                return;
            case 3:
                CardIconAnimation iconAnimation = cardNumberEditText.iconAnimation;
                ImageView iconView = (ImageView) cardNumberEditText.findCachedViewById(cardNumberEditText.iconViewId);
                ((CardIconAnimationImpl) iconAnimation).getClass();
                // The cast needs the icon's layout params to carry margins; other params would
                // throw ClassCastException here.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) iconView.getLayoutParams();
                // Shift the field by the icon's full width including its margins
                cardNumberEditText.setTranslationX(iconView.getWidth() + layoutParams.leftMargin + layoutParams.rightMargin);
                // A 24px icon with 8px margins on each side moves the field 24 + 8 + 8 = 40px. The
                // icon is then made fully opaque and visible, since 0 is View.VISIBLE.
                iconView.setAlpha(1.0f);
                iconView.setVisibility(0);
                return;
            // Any kind outside 0 to 3, negative values included, falls through to a layout update.
            default:
                cardNumberEditText.updateLayout();
                return;
        }
    }
}
