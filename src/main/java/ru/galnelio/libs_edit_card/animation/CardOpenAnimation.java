/*
 * Expands the card-number field from its short form and fades out the date and CVC fields. When
 * the set starts, the field leaves short mode, its animation factor is set to 1 and its width is
 * restored from getInitialWidth. The factor then runs back to 0 while the extra fields fade and
 * are set GONE. After that, a span fades the leading digits back in. On end, prepare removes every
 * MutableAlphaColorSpan from the text, requests focus and moves the cursor to the end.
 */
package ru.galnelio.libs_edit_card.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.Spannable;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;

import ru.galnelio.libs_edit_card.CardNumberEditText;
import ru.galnelio.libs_edit_card.CvcEditText;
import ru.galnelio.libs_edit_card.DateEditText;
import ru.galnelio.libs_edit_card.animation.config.DefaultOpenCardAnimationConfig;


public class CardOpenAnimation implements CardAnimation {
    public static final CardFieldAlphaProperty alphaProperty = new CardFieldAlphaProperty();
    public final DefaultOpenCardAnimationConfig openConfig = new DefaultOpenCardAnimationConfig();

    @Override
    public final AnimatorSet buildAnimatorSet(
            @NonNull final CardNumberEditText cardNumber,
            @Nullable DateEditText date,
            @Nullable CvcEditText cvc
    ) {
        final AnimatorSet animatorSet = new AnimatorSet();
        LinkedList<Animator> animations = new LinkedList<>();

        // card number: fade in all but the last four digits
        final MutableAlphaColorSpan span = new MutableAlphaColorSpan
                (cardNumber.getPaint().getColor());
        span.setAlpha(0);
        final Spannable spannableText = cardNumber.getText();
        spannableText.setSpan
                (
                        span,
                        0,
                        Math.max(cardNumber.length() - 4, 0),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                );
        // The fade runs from 290 ms to 540 ms. Under AccelerateInterpolator most of the
        // brightening happens near the end.
        ObjectAnimator spanAnimator = ObjectAnimator.ofInt
                (span, MutableAlphaColorSpan.alphaProperty, 0, 255);
        spanAnimator.setDuration(250L);
        spanAnimator.setStartDelay(290L);
        spanAnimator.setInterpolator(new AccelerateInterpolator());
        // Each frame reloads the paint color, since it may have changed. It then calls setAlpha
        // again, because a new color carries its own top byte. Finally it resets the span range to
        // match the current text length.
        spanAnimator.addUpdateListener(animation -> { span.color = cardNumber.getPaint().getColor(); span.setAlpha(span.alpha); cardNumber.getText().setSpan(span, 0, Math.max(cardNumber.length() - 4, 0), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); });
        animations.add(spanAnimator);

        // The factor runs from 1 to 0 between 90 ms and 290 ms, so the digit fade starts just as
        // the expansion finishes.
        ObjectAnimator cardNumberAnimator = ObjectAnimator.ofFloat
                (cardNumber, CardNumberEditText.ANIMATION_FACTOR, 1f, 0f);
        cardNumberAnimator.setDuration(200L);
        cardNumberAnimator.setStartDelay(90L);

        animations.add(cardNumberAnimator);

        // extra card fields
        CardFieldAlphaProperty hideFieldProperty = alphaProperty;

        // The date field fades between 80 ms and 230 ms and is set GONE at the end, so it no
        // longer takes layout space.
        if (date != null && !date.isDateExpiry) {
            date.setVisibility(View.VISIBLE);
            Animator dateAnimator = ObjectAnimator.ofFloat(date, hideFieldProperty, 1f, 0f);
            dateAnimator.setDuration(150L);
            dateAnimator.setStartDelay(80L);
            dateAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    super.onAnimationEnd(animation);
                    date.setVisibility(View.GONE);
                }
            });

            animations.add(dateAnimator);
        }

        if (cvc != null && !cvc.isCvcWithPan) {
            // The CVC field fades first, from 0 ms to 150 ms, and is then set GONE.
            Animator cvcAnimator = ObjectAnimator.ofFloat(cvc, hideFieldProperty, 1f, 0f);
            cvcAnimator.setDuration(150L);
            cvcAnimator.setStartDelay(0L);
            cvcAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(@NonNull Animator animation) {
                    super.onAnimationEnd(animation);
                    cvc.setVisibility(View.GONE);
                }
            });

            animations.add(cvcAnimator);
        }

        animatorSet.playTogether(animations);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                super.onAnimationStart(animation);
                // The full width is restored before the factor starts moving. updateLayout is
                // posted so it runs after the new layout params are applied.
                ViewGroup.LayoutParams layoutParams = cardNumber.getLayoutParams();
                cardNumber.setShortMode(false);
                cardNumber.setAnimationFactor(1.0f);
                layoutParams.width = cardNumber.getInitialWidth();
                cardNumber.setLayoutParams(layoutParams);
                cardNumber.post(cardNumber::updateLayout);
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
        // All MutableAlphaColorSpan instances are removed, including any span left on the text by
        // a collapse.
        final Spannable cardNumberText = cardNumber.getText();
        MutableAlphaColorSpan[] spans = cardNumberText.getSpans
                (0, cardNumber.getText().length(), MutableAlphaColorSpan.class);
        if (spans != null) {
            for (MutableAlphaColorSpan span : spans) {
                cardNumber.getText().removeSpan(span);
            }
        }

        cardNumber.requestFocus();
        // Setting the selection is posted so the cursor lands at the end after the pending layout
        // and focus work.
        cardNumber.post(() -> cardNumber.setSelection(cardNumber.length()));

        cardNumber.onAnimationFinished();
        cardNumber.setAnimationFactor(0.0f);
    }

}
