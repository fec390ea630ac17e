/*
 * Builds animator sets that fade a card icon in or out while sliding the card number field
 * sideways to make room for it. showIcon moves the field right by the icon's width plus its
 * horizontal margins and then fades the icon in. hideIcon fades the icon out and then slides the
 * field back to zero. Neither method starts its set, so the caller must call start() on the
 * result. Each set runs two 150 ms animators one after the other, taking 300 ms in all.
 */
package ru.galnelio.libs_edit_card.animation.iconAnim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import ru.galnelio.libs_edit_card.CardNumberEditText;

public class CardIconAnimationImpl implements CardIconAnimation {
    public final AnimatorSet hideIcon(CardNumberEditText numberEditText, ImageView view) {
        int fastDuration = 150;
        ObjectAnimator iconAlpha = ObjectAnimator
                .ofFloat(view, View.ALPHA, 0f);
        iconAlpha.setDuration(fastDuration);

        ObjectAnimator textSizeDecrease = ObjectAnimator.ofFloat(
                numberEditText, View.TRANSLATION_X, 0f
        );
        textSizeDecrease.setDuration(fastDuration);
        textSizeDecrease.setInterpolator(new OvershootInterpolator());
        textSizeDecrease.addUpdateListener(next -> view.requestLayout());

        AnimatorSet animatorSet = new AnimatorSet();
        // The fade runs before the slide, so the icon is gone before the text moves back over its
        // space.
        animatorSet.playSequentially(iconAlpha, textSizeDecrease);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hide the faded icon, then restore its alpha to 1 so the view is not left fully
                // transparent after the set ends.
                view.setVisibility(View.INVISIBLE);
                view.setAlpha(1f);
            }
        });

        return animatorSet;
    }

    public final AnimatorSet showIcon(CardNumberEditText numberEditText, ImageView imageView) {
        int fastDuration = 150;
        ObjectAnimator iconAlpha = ObjectAnimator
                .ofFloat(imageView, View.ALPHA, 0f, 1f);
        iconAlpha.setDuration(fastDuration);

        // The target is read once, when showIcon is called, so an icon not yet laid out has width
        // 0. For example, a width of 48 px with margins of 8 and 4 gives an X shift of 60 px. The
        // cast requires MarginLayoutParams and throws otherwise.
        ObjectAnimator textSizeDecrease = ObjectAnimator.ofFloat(
                numberEditText,
                View.TRANSLATION_X,
                imageView.getWidth() + (
                        (ViewGroup.MarginLayoutParams) imageView.getLayoutParams()
                ).leftMargin + (
                        (ViewGroup.MarginLayoutParams) imageView.getLayoutParams()
                ).rightMargin
        );
        textSizeDecrease.setDuration(fastDuration);
        textSizeDecrease.setInterpolator(new OvershootInterpolator());
        textSizeDecrease.addUpdateListener(next -> imageView.requestLayout());

        AnimatorSet animatorSet = new AnimatorSet();
        // The slide runs before the fade, the reverse of hideIcon, so the space is opened before
        // the icon appears.
        animatorSet.playSequentially(textSizeDecrease, iconAlpha);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Alpha is set to 0 before the icon becomes visible, so it stays transparent
                // during the slide and does not flash at full opacity before the fade.
                imageView.setAlpha(0f);
                imageView.setVisibility(View.VISIBLE);
            }
        });

        return animatorSet;
    }
}
