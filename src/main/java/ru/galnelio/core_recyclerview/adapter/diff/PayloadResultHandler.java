/*
 * Holds three public mutable lists, for change handlers, post handlers and pending payloads, and
 * has no logic of its own; the owner of an instance fills and reads them.
 */
package ru.galnelio.core_recyclerview.adapter.diff;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class PayloadResultHandler<VT extends RecyclerView.ViewHolder> {

    public interface ChangeHandler<T extends RecyclerView.ViewHolder> {
        /**
         * Returns a boolean for each holder and payload pair, and takes the base ViewHolder type
         * rather than T.
         */
        boolean handleChange(RecyclerView.ViewHolder holder, ChangedPayload payload);
    }

    public interface PostHandler<T extends RecyclerView.ViewHolder> {
        void handlePost(RecyclerView.ViewHolder holder);
    }

    public final ArrayList<ChangeHandler<VT>> changeHandlers = new ArrayList<>();
    public final ArrayList<PostHandler<VT>> postHandlers = new ArrayList<>();
    public final ArrayList<ChangedPayload> pendingPayloads = new ArrayList<>();
}
