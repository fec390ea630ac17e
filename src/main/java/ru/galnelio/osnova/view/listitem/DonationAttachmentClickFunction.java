/*
 * Adapts a donation attachment click into a Kotlin one-argument function. invoke casts its
 * argument to a View and passes it, with the stored listener and data, to the attachment click
 * handler, then returns that handler's result.
 */
package ru.galnelio.osnova.view.listitem;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DonationAttachmentClickFunction implements Function1 {
    public final DonationAttachmentListItem.Listener listener;
    public final DonationAttachmentListItem.Data data;

    public DonationAttachmentClickFunction(DonationAttachmentListItem.Data data, DonationAttachmentListItem.Listener listener) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public final Object invoke(Object o) {
        DonationAttachmentListItem.Data data = this.data;
        View view = (View) o;
        return DonationAttachmentListItem.ViewHolder.onAttachmentClick(this.listener, data, view);
    }
}
