/*
 * Exposes a card field's view alpha as a Float property so ObjectAnimator can fade the date and
 * CVC fields. get and set pass straight through to getAlpha and setAlpha.
 */
package ru.galnelio.libs_edit_card.animation;

import android.util.Property;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import ru.galnelio.libs_edit_card.CardBaseField;

public final class CardFieldAlphaProperty extends Property<CardBaseField, Float> {

    public CardFieldAlphaProperty() {
        super(Float.class, "card_field_alpha");
    }

    @Override
    public Float get(@NonNull CardBaseField object) {
        return object.getAlpha();
    }

    @Override
    public void set(@NonNull CardBaseField object, @FloatRange(from = 0.0, to = 1.0) Float value) {
        object.setAlpha(value);
    }
}
