/*
 * Card number field that formats the digits with a MaskFormatWatcher. It swaps the mask as the
 * number grows, and MaskCreatorImpl picks the slots from the current and previous digits.
 * isUpdatingText marks text the class writes itself, so its own watcher ignores it. For a saved
 * card the mask is removed and a masked number is shown in a disabled field, which then counts as
 * valid. Drawing can slide the text left by a factor, set directly, through ANIMATION_FACTOR, or
 * fixed at 1 by short mode.
 */
package ru.galnelio.libs_edit_card;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

import ru.galnelio.libs_edit_card.mask.MaskCreatorImpl;
import ru.galnelio.libs_edit_card.util.CardValidator;
import ru.tinkoff.decoro.MaskDescriptor;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.Slot;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

/**
 * Card number input. It groups the digits with the mask that fits the payment system, and in
 * short mode shows only the tail of the number (the card collapses to it once the number is in).
 */
public class CardNumberEditText extends CardBaseField {

    /**
     * 0 shows the whole number, 1 shifts it so that only its tail stays in view.
     */
    public static final Property<CardNumberEditText, Float> ANIMATION_FACTOR =
            new Property<CardNumberEditText, Float>(Float.class, "animation_factor") {
                @Override
                public Float get(CardNumberEditText object) {
                    return object.animationFactor;
                }

                @Override
                public void set(CardNumberEditText object, Float value) {
                    object.setAnimationFactor(value);
                }
            };

    public boolean isUpdatingText = false;
    public boolean initialWidthSaved = false;
    /**
     * This class only reads initialWidth, in getInitialWidth.
     */
    public int initialWidth = 0;

    private final MaskCreatorImpl maskCreator = new MaskCreatorImpl();
    private final MaskFormatWatcher formatWatcher;
    private Slot[] currentSlots;
    private String previousNumber = "";
    private boolean shortMode = false;
    private boolean collapsed = false;
    private float animationFactor = 0f;

    public CardNumberEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public CardNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_NUMBER);
        MaskDescriptor descriptor = maskCreator.createMask("", "");
        currentSlots = descriptor.getSlots();
        // A terminated mask takes no more characters than it has slots.
        formatWatcher = new MaskFormatWatcher(MaskImpl.createTerminated(currentSlots));
        formatWatcher.installOn(this);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A disabled field shows a saved card without a mask, so no mask is picked for it.
                if (!isUpdatingText && isEnabled()) {
                    updateMask();
                }
            }
        });
    }

    /**
     * Swaps the mask when the digits typed so far call for another grouping.
     */
    private void updateMask() {
        String number = getCardNumber();
        MaskDescriptor descriptor = maskCreator.createMask(number, previousNumber);
        // Updated even when the mask stays, so the next call compares against this number.
        previousNumber = number;
        // The arrays are compared by identity, so the mask is kept only when createMask returns
        // the same slot array object as before.
        if (descriptor.getSlots() == currentSlots) {
            return;
        }
        currentSlots = descriptor.getSlots();
        // swapMask rewrites the text, which would otherwise run updateMask again from inside
        // itself.
        isUpdatingText = true;
        formatWatcher.swapMask(MaskImpl.createTerminated(currentSlots));
        isUpdatingText = false;
    }

    /**
     * The digits of the number, without the spaces of the mask.
     */
    public String getCardNumber() {
        // Every non-digit is dropped, so "4242 4242 4242 4242" gives 16 digits.
        return getText() == null ? "" : getText().toString().replaceAll("\\D", "");
    }

    @Override
    public int getMaxLength() {
        // 19 digits and the spaces between their groups
        return 23;
    }

    @Override
    public boolean isValid() {
        // A disabled field (a saved card) passes whatever it shows.
        return !isEnabled() || CardValidator.isValidNumber(getCardNumber());
    }

    @Override
    public boolean isFullInvalid() {
        // A short number being typed is never marked: 15 digits never count, while 16 or more that
        // fail the check do.
        return isEnabled() && getCardNumber().length() >= 16 && !isValid();
    }

    /**
     * Shows a number that can't be edited (a saved card), e.g. "4242 42** **** 4242".
     */
    public void setBlockedMaskedCardNumber(String maskedNumber) {
        // The watcher is removed first, so the stars and spaces are set as given and not run
        // through the mask.
        formatWatcher.removeFromTextView();
        // The field is still enabled during setText, so this flag alone keeps updateMask from
        // running.
        isUpdatingText = true;
        setText(maskedNumber);
        isUpdatingText = false;
        setEnabled(false);
        setFocusable(false);
    }

    public void setShortMode(boolean shortMode) {
        this.shortMode = shortMode;
        invalidate();
    }

    public void setAnimationFactor(float factor) {
        this.animationFactor = factor;
        invalidate();
    }

    public int getInitialWidth() {
        return initialWidth;
    }

    public void onCollapseStart() {
        collapsed = true;
    }

    public void onAnimationFinished() {
        collapsed = shortMode;
        invalidate();
    }

    public void updateLayout() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Short mode overrides the animation factor and fixes the shift at 1.
        float factor = shortMode ? 1f : animationFactor;
        if (factor > 0f && getText() != null && length() > 0) {
            String text = getText().toString();
            float full = getPaint().measureText(text);
            // This is the width of the last six characters, or of the whole text when it is
            // shorter. The shift is the rest of the width times the factor. With the text 200 px
            // wide and the tail 60 px, factor 0.5 moves the text 70 px left, and factor 1 puts the
            // tail at the start.
            float tail = getPaint().measureText(text.substring(Math.max(text.length() - 6, 0)));
            canvas.save();
            canvas.translate(-(full - tail) * factor, 0f);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
