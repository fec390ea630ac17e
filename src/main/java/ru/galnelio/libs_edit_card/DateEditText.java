/*
 * Expiry date field that rewrites each change into the MM/YY form. It checks the month and, unless
 * expired dates are allowed, checks that the date has not passed. The watcher keeps only digits
 * and puts a slash after the second one. The formatting flag stops the rewrite from entering the
 * watcher again, and the length filter limits the text to five characters.
 */
package ru.galnelio.libs_edit_card;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * Expiry date input in the form MM/YY; the slash is put in as the digits come.
 */
public class DateEditText extends CardBaseField {

    /**
     * Set when the date is not asked for separately, so the card animations leave this field alone.
     */
    public boolean isDateExpiry = false;

    private boolean allowExpired = false;
    private boolean formatting = false;

    public DateEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public DateEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_DATE);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxLength())});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String digits = s.toString().replaceAll("\\D", "");
                // Typing 1, 2 and 5 gives "12/5", and only four digits are kept. Deleting back to
                // "12/" gives "12", so the slash goes with the last digit after it.
                String formatted = digits.length() > 2
                        ? digits.substring(0, 2) + "/" + digits.substring(2, Math.min(digits.length(), 4))
                        : digits;
                if (!formatted.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
    }

    /**
     * Saved cards may show a date that has passed.
     */
    public void setAllowExpired(boolean allowExpired) {
        this.allowExpired = allowExpired;
    }

    @Override
    public int getMaxLength() {
        return 5;
    }

    @Override
    public boolean isValid() {
        String value = getText() == null ? "" : getText().toString();
        if (!value.matches("^(0[1-9]|1[0-2])/[0-9]{2}$")) {
            return false;
        }
        if (allowExpired) {
            return true;
        }
        int month = Integer.parseInt(value.substring(0, 2));
        // YY is read as 20YY.
        int year = 2000 + Integer.parseInt(value.substring(3, 5));
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        // The card is valid through its whole expiry month. In the card's year, a card ending in
        // month 03 passes during month 3 and fails from month 4.
        return year > thisYear || (year == thisYear && month >= thisMonth);
    }

    @Override
    public boolean isFullInvalid() {
        // Checked only at five characters, so a date still being typed is never marked red.
        return length() >= getMaxLength() && !isValid();
    }
}
