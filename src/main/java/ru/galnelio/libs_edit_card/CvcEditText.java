/*
 * Card security-code input that accepts exactly three digits and masks them as password dots once
 * attached. A saved-card mode skips validation, shows a fixed dot placeholder and disables
 * editing. setSavedCardState switches that mode, and CvcBaseState carries the flag plus visibility
 * through instance-state save and restore, so the field comes back locked or editable as before.
 */
package ru.galnelio.libs_edit_card;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;

import java.util.regex.Pattern;

public class CvcEditText extends CardBaseField {

    /**
     * When true, isValid accepts any content, and the field is disabled and unfocusable.
     */
    public boolean savedCard = false;

    /**
     * Set when the code is asked for together with the number, so the card animations leave this
     * field alone.
     */
    public boolean isCvcWithPan = false;

    public CvcEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_SECURITY_CODE);
    }

    public CvcEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_SECURITY_CODE);
    }

    @Override
    public int getMaxLength() {
        return 3;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public final boolean isValid() {
        // In saved-card mode the dot placeholder is never checked against the digit pattern.
        if (savedCard) return true;
        String value = getText().toString();
        // Requires exactly three digits, so "123" passes while "12" or "12a" fails.
        if (TextUtils.isEmpty(value) || !Pattern.compile("^[0-9]{3}$").matcher(value).matches()) {
            return false;
        }
        return true;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applied each time the view attaches, so typed digits show masked.
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public final boolean isFullInvalid() {
        // True only once the field is full but invalid: a partial "12" is not flagged yet, while
        // "1a3" at length 3 is.
        return length() >= getMaxLength() && !isValid();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        CvcBaseState state = new CvcBaseState(superState);
        state.visibility = getVisibility();
        state.savedCard = savedCard;
        return state;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The cast is unchecked, so the state must come from onSaveInstanceState above.
        CvcBaseState savedState = (CvcBaseState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setVisibility(savedState.visibility);
        savedCard = savedState.savedCard;
        // Reapplies the saved-card locking, leaving the text as restored.
        setFocusableInTouchMode(!savedCard);
        setFocusable(!savedCard);
        setEnabled(!savedCard);
    }

    public void setSavedCardState(boolean saved) {
        savedCard = saved;
        setEnabled(true);
        if (saved) {
            setText("•••");
        } else {
            // Leaving saved mode clears any placeholder or previously typed code.
            setText(null);
        }
        setFocusableInTouchMode(!savedCard);
        setFocusable(!savedCard);
        setEnabled(!savedCard);
    }

    /**
     * Parcelable state that writes visibility and the saved-card flag after the superclass state.
     */
    public static class CvcBaseState extends BaseSavedState {
        public int visibility;
        public boolean savedCard;

        public CvcBaseState(Parcel parcel) {
            super(parcel);
        }

        public CvcBaseState(Parcelable superState) {
            super(superState);
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(visibility);
            // The boolean is stored as int 1 or 0, and createFromParcel reads both ints back in
            // this same order.
            out.writeInt(savedCard ? 1 : 0);
        }

        public static final Parcelable.Creator<CvcBaseState> CREATOR =
                new Parcelable.Creator<CvcBaseState>() {
                    @Override
                    public final CvcBaseState createFromParcel(Parcel in) {
                        CvcBaseState out = new CvcBaseState(in);
                        out.visibility = in.readInt();
                        out.savedCard = in.readInt() == 1;
                        return out;
                    }

                    @Override
                    public final CvcBaseState[] newArray(int size) {
                        return new CvcBaseState[size];
                    }
                };
    }
}
