/*
 * Base of the card form's inputs: a single-line numeric EditText. It forwards each text change to
 * its registered CardTextChangedListeners. After each change it turns its text red while the
 * subclass reports a full but wrong value, and restores the colours otherwise. Subclasses supply
 * the maximum length and both validity checks.
 */
package ru.galnelio.libs_edit_card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * One input of the card form: it knows its longest input, whether its text is valid, and tells
 * its listeners of every change.
 */
public abstract class CardBaseField extends AppCompatEditText {

    public interface CardTextChangedListener {
        void onCardTextChanged(CardBaseField field, CharSequence text, int start, int count);
    }

    /**
     * A field in gone mode stays hidden when the card lays out its fields.
     */
    public boolean goneMode = false;

    private final List<CardTextChangedListener> cardTextChangedListeners = new ArrayList<>();
    private ColorStateList defaultTextColors;

    public CardBaseField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardBaseField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Taken once in the constructor, before any red is set, so the watcher can restore the
        // colours from the style and attributes.
        defaultTextColors = getTextColors();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Iterates over a copy, so a listener may add listeners during the callback. The
                // count passed on is the number of new characters, and the number replaced is not
                // passed.
                for (CardTextChangedListener listener : new ArrayList<>(cardTextChangedListeners)) {
                    listener.onCardTextChanged(CardBaseField.this, s, start, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Marks the text red once the field holds a full but wrong value.
                if (isFullInvalid()) {
                    setTextColor(Color.RED);
                } else {
                    setTextColor(defaultTextColors);
                }
            }
        });
    }

    public abstract int getMaxLength();

    public abstract boolean isValid();

    public abstract boolean isFullInvalid();

    public void setGoneMode(boolean goneMode) {
        this.goneMode = goneMode;
    }

    public void addCardTextChangedListener(CardTextChangedListener listener) {
        // Listeners can't be removed, and a listener added twice is called twice.
        cardTextChangedListeners.add(listener);
    }

    public void hideKeyboard() {
        // Hides the soft keyboard for this field's window, and does nothing when the service is
        // not available.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}
