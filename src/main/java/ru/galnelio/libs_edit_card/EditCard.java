package ru.galnelio.libs_edit_card;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.galnelio.libs_edit_card.animation.CardCloseAnimation;
import ru.galnelio.libs_edit_card.animation.CardOpenAnimation;
import ru.galnelio.libs_edit_card.util.CardValidator;

/**
 * Card form in one row: the payment system icon, the number, the expiry date and the CVC.
 * Once a full valid number is typed, the number collapses to its tail and the date and CVC
 * fields come in; tapping the collapsed number opens it again.
 */
public class EditCard extends LinearLayout {

    /**
     * Gives the icon of the payment system for a card number.
     */
    public interface CardImageLoader {
        Drawable getImage(Context context, String cardNumber);
    }

    /**
     * Flag: the expiry date is not asked for.
     */
    public static final int FLAG_HIDE_DATE = 2;

    public final CardNumberEditText cardNumberEditText;
    public final DateEditText dateEditText;
    public final CvcEditText cvcEditText;
    private final ImageView iconView;

    private int flags = 0;
    private CardImageLoader imageLoader;
    private boolean collapsed = false;
    private final CardOpenAnimation openAnimation = new CardOpenAnimation();
    private final CardCloseAnimation closeAnimation = new CardCloseAnimation();

    public EditCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        iconView = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.setMarginEnd((int) (8 * getResources().getDisplayMetrics().density));
        addView(iconView, iconParams);

        cardNumberEditText = new CardNumberEditText(context, null);
        addView(cardNumberEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        dateEditText = new DateEditText(context, null);
        dateEditText.setHint("MM/YY");
        addView(dateEditText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        cvcEditText = new CvcEditText(context, null);
        cvcEditText.setHint("CVC");
        addView(cvcEditText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        cardNumberEditText.addCardTextChangedListener((field, text, start, count) -> {
            updateIcon();
            // Visa, Mastercard, Mir and UnionPay numbers have at least 16 digits; other numbers
            // (Maestro has 12 to 19) collapse as soon as they are valid.
            String number = cardNumberEditText.getCardNumber();
            boolean sixteenOrMore = CardValidator.hasStandardFormat(number) || CardValidator.hasFixedFormat(number)
                    || CardValidator.hasLongNumberFormat(number) || CardValidator.hasExtendedNumberFormat(number);
            if (!collapsed && cardNumberEditText.isEnabled() && cardNumberEditText.isValid()
                    && (!sixteenOrMore || number.length() >= 16)) {
                collapse();
            }
        });
        cardNumberEditText.setOnClickListener(v -> {
            if (collapsed && cardNumberEditText.isEnabled()) {
                expand();
            }
        });
        updateLayout();
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getCvc() {
        return cvcEditText.getText() == null ? null : cvcEditText.getText().toString();
    }

    public void setCvc(String cvc) {
        cvcEditText.setText(cvc);
    }

    public void setImageLoader(CardImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        updateIcon();
    }

    /**
     * Shows a saved card: its masked number can't be edited and stays collapsed to its tail.
     */
    public void setBlockedMaskedCardNumber(String maskedNumber) {
        cardNumberEditText.setBlockedMaskedCardNumber(maskedNumber);
        collapsed = true;
        cardNumberEditText.post(() -> {
            closeAnimation.prepare(cardNumberEditText);
            cardNumberEditText.setShortMode(true);
        });
        updateIcon();
    }

    /**
     * Shows or hides the date and CVC fields after the flags or a field's gone mode changed.
     */
    public void updateLayout() {
        boolean hideDate = (flags & FLAG_HIDE_DATE) != 0 || dateEditText.goneMode || !collapsed;
        dateEditText.setVisibility(hideDate ? View.GONE : View.VISIBLE);
        cvcEditText.setVisibility(cvcEditText.goneMode || !collapsed ? View.GONE : View.VISIBLE);
        cardNumberEditText.updateLayout();
    }

    private void updateIcon() {
        Drawable icon = imageLoader == null ? null
                : imageLoader.getImage(getContext(), cardNumberEditText.getCardNumber());
        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
    }

    private void collapse() {
        collapsed = true;
        closeAnimation.buildAnimatorSet(cardNumberEditText,
                (flags & FLAG_HIDE_DATE) != 0 || dateEditText.goneMode ? null : dateEditText,
                cvcEditText.goneMode ? null : cvcEditText).start();
    }

    private void expand() {
        collapsed = false;
        openAnimation.buildAnimatorSet(cardNumberEditText,
                dateEditText.getVisibility() == View.VISIBLE ? dateEditText : null,
                cvcEditText.getVisibility() == View.VISIBLE ? cvcEditText : null).start();
    }
}
