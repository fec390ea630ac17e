/*
 * Contract for card-field transitions: buildAnimatorSet returns one AnimatorSet that animates the
 * number field and optional date and CVC fields, and prepare puts the number field into its
 * finished state.
 */
package ru.galnelio.libs_edit_card.animation;

import android.animation.AnimatorSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.galnelio.libs_edit_card.CardNumberEditText;
import ru.galnelio.libs_edit_card.CvcEditText;
import ru.galnelio.libs_edit_card.DateEditText;

public interface CardAnimation {
    AnimatorSet buildAnimatorSet(
            @NonNull CardNumberEditText cardNumber,
            @Nullable DateEditText date,
            @Nullable CvcEditText cvc
    );

    void prepare(@NonNull CardNumberEditText cardNumber);
}
