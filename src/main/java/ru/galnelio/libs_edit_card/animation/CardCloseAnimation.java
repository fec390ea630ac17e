/*
 * Collapses the card-number field into a short form and fades in the date and CVC fields.
 * buildAnimatorSet plays every animator together, with start delays setting the timing. A span
 * first hides all but the last four digits, then the number field's animation factor runs from 0
 * to 1, then the extra fields fade in. When the set starts, focus and keyboard are dropped. When
 * it ends, prepare shrinks the field to the width of its last six characters, first recording the
 * field's initial width once on the view.
 */
package ru.galnelio.libs_edit_card.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.Spannable;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;

import ru.galnelio.libs_edit_card.CardNumberEditText;
import ru.galnelio.libs_edit_card.CvcEditText;
import ru.galnelio.libs_edit_card.DateEditText;
import ru.galnelio.libs_edit_card.animation.config.DefaultCloseCardAnimationConfig;

public class CardCloseAnimation implements CardAnimation {
    public static final CardFieldAlphaProperty alphaProperty = new CardFieldAlphaProperty();
    public final DefaultCloseCardAnimationConfig closeConfig = new DefaultCloseCardAnimationConfig();

    @Override
    public final AnimatorSet buildAnimatorSet(
            @NonNull final CardNumberEditText cardNumber,
            @Nullable DateEditText date,
            @Nullable CvcEditText cvc
    ) {
        LinkedList<Animator> animations = new LinkedList<>();

        // card number: fade out all but the last four digits
        final MutableAlphaColorSpan span = new MutableAlphaColorSpan
                (cardNumber.getCurrentTextColor());
        final Spannable spannableText = cardNumber.getText();
        // The span covers everything before the last four characters. For a 16-digit number it
        // covers characters 0 to 11.
        spannableText.setSpan
                (
                        span,
                        0,
                        Math.max(cardNumber.length() - 4, 0),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
        // The span's alpha goes from 255 to 0 over the first 200 ms.
        ObjectAnimator spanAnimator = ObjectAnimator.ofInt
                (span, MutableAlphaColorSpan.alphaProperty, 255, 0);
        spanAnimator.setDuration(200L);
        spanAnimator.setStartDelay(0L);

        spanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                // On each frame the span is set again over the current text minus its last four
                // characters, so its range follows any edit. This is skipped while the field is
                // itself rewriting its text.
                if (!cardNumber.isUpdatingText) {
                    Spannable spannable = cardNumber.getText();
                    int max = Math.max(cardNumber.length() - 4, 0);
                    spannable.setSpan(span, 0, max, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        });

        animations.add(spanAnimator);

        ObjectAnimator cardNumberAnimator = ObjectAnimator.ofFloat
                (cardNumber, CardNumberEditText.ANIMATION_FACTOR, 0f, 1f);
        // The factor runs from 140 ms to 350 ms, so it overlaps the tail of the digit fade.
        cardNumberAnimator.setStartDelay(140L);
        cardNumberAnimator.setDuration(210L);
        cardNumberAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Short mode is switched on only once the factor has reached 1.
                cardNumber.setShortMode(true);
            }
        });

        animations.add(cardNumberAnimator);

        // extra card fields
        CardFieldAlphaProperty showFieldProperty = alphaProperty;
        // The date field is shown only when isDateExpiry is false. It is made visible at alpha 0
        // so it stays unseen until its fade starts at 350 ms, just as the number animator ends
        // (140 + 210).
        if (date != null && !date.isDateExpiry) {
            date.setVisibility(View.VISIBLE);
            date.setAlpha(0.0f);

            Animator dateAnimator = ObjectAnimator.ofFloat(date, showFieldProperty, 0f, 1f);
            dateAnimator.setDuration(200L);
            dateAnimator.setStartDelay(350L);

            animations.add(dateAnimator);
        }
        // The CVC field follows the same rule and timing, unless isCvcWithPan is set.
        if (cvc != null && !cvc.isCvcWithPan) {
            cvc.setVisibility(View.VISIBLE);
            cvc.setAlpha(0.0f);

            Animator cvcAnimator = ObjectAnimator.ofFloat(cvc, showFieldProperty, 0f, 1f);
            cvcAnimator.setDuration(200L);
            cvcAnimator.setStartDelay(350L);

            animations.add(cvcAnimator);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animations);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                // Focus and the keyboard are dropped before anything moves, and then the field is
                // told the collapse has begun.
                cardNumber.clearFocus();
                cardNumber.hideKeyboard();
                cardNumber.onCollapseStart();
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                prepare(cardNumber);
            }
        });
        return animatorSet;
    }

    @Override
    public final void prepare(@NonNull CardNumberEditText cardNumber) {
        ViewGroup.LayoutParams layoutParams = cardNumber.getLayoutParams();

        // The initial width is saved only on the first call. MATCH_PARENT and WRAP_CONTENT are
        // kept as those constants so the layout rule survives. A fixed width is stored as the
        // measured pixel width from getWidth.
        if (!cardNumber.initialWidthSaved) {
            cardNumber.initialWidthSaved = true;
            final int cardNumberWidth = cardNumber.getLayoutParams().width;
            if (cardNumberWidth == ViewGroup.LayoutParams.MATCH_PARENT
                    || cardNumberWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
                cardNumber.initialWidth = cardNumberWidth;
            } else {
                cardNumber.initialWidth = cardNumber.getWidth();
            }
        }

        String numberText = cardNumber.getText().toString();
        final int cardNumberTextLength = cardNumber.length();
        // Only the last six characters are measured. For "4111 1111 1111 1111" (length 19),
        // numberStart is 13, so "1 1111" sets the width.
        final int numberStart = Math.max(cardNumberTextLength - 6, 0);
        final int desiredWidth = (int) cardNumber.getPaint().measureText
                (numberText.substring(numberStart, cardNumberTextLength));
        // The new width is the measured text width plus the left and right total padding, so the
        // text fits with no extra space.
        layoutParams.width = cardNumber.getTotalPaddingLeft()
                + desiredWidth
                + cardNumber.getTotalPaddingRight();
        // The factor is reset to 0 before the new layout params are applied.
        cardNumber.onAnimationFinished();
        cardNumber.setAnimationFactor(0.0f);
        cardNumber.setLayoutParams(layoutParams);
    }

}
