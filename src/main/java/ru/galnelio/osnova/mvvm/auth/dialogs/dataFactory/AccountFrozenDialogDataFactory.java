package ru.galnelio.osnova.mvvm.auth.dialogs.dataFactory;

import android.content.Context;

/**
 * The Integer resource ids may be null, and nothing here checks them. The given Context is kept
 * for the object's lifetime.
 */
public final class AccountFrozenDialogDataFactory {
    public final Context context;
    public final Integer titleResId;
    public final Integer messageResId;

    public AccountFrozenDialogDataFactory(Context context, Integer titleResId,
                                          Integer messageResId) {
        this.context = context;
        this.titleResId = titleResId;
        this.messageResId = messageResId;
    }

}
