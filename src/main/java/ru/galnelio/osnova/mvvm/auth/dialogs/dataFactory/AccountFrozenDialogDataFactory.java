package ru.galnelio.osnova.mvvm.auth.dialogs.dataFactory;

import android.content.Context;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.mvvm.auth.dialogs.authSimple.AuthSimpleDialog;

/**
 * The day and month of the account's removal may be null, and the text then leaves the date out.
 * The given Context is kept for the object's lifetime.
 */
public final class AccountFrozenDialogDataFactory {
    public final Context context;
    public final Integer day;
    public final Integer month;

    public AccountFrozenDialogDataFactory(Context context, Integer day,
                                          Integer month) {
        this.context = context;
        this.day = day;
        this.month = month;
    }

    /**
     * A cancelable dialog that offers to restore the frozen account.
     */
    public AuthSimpleDialog.Data createData() {
        String description = (day == null || month == null)
                ? context.getString(R.string.auth_account_frozen_description)
                : context.getString(R.string.auth_account_frozen_description_date, day, month);
        return new AuthSimpleDialog.Data(
                context.getString(R.string.auth_account_frozen_title),
                description,
                context.getString(R.string.auth_account_frozen_restore),
                context.getString(R.string.cancel)
        );
    }
}
