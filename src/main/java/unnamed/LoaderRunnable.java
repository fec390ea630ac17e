/*
 * Forwards the stored boolean to Loader.onAdapterUpdate, but only when the adapter has a
 * RecyclerView and a non-null loader receiver. Otherwise the run does nothing.
 */
package unnamed;

import ru.galnelio.osnova.adapter.LoaderAdapter;
import ru.galnelio.osnova.loader.Loader;
import ru.galnelio.osnova.loader.LoaderData;
import ru.galnelio.osnova.loader.LoaderReceiver;

/**
 * Hands a loader update from a LoaderAdapter to its loader receiver.
 */
public final class LoaderRunnable implements Runnable {
    public final int kind;
    /**
     * These fields are typed as Object and cast back in run. The only constructor sets kind 0 with
     * a LoaderAdapter and a LoaderData, so both casts match.
     */
    public final Object adapter;
    public final Object data;
    public final boolean flag;

    public LoaderRunnable(LoaderAdapter loaderAdapter, boolean flag, LoaderData loaderData) {
        this.kind = 0;
        this.adapter = loaderAdapter;
        this.flag = flag;
        this.data = loaderData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default:
                LoaderAdapter loaderAdapter = (LoaderAdapter) this.adapter;
                LoaderData loaderData = (LoaderData) this.data;
                if (loaderAdapter.getRecyclerView() != null) {
                    LoaderReceiver loaderReceiver = loaderAdapter.getLoaderReceiver();
                    // The receiver is cast to Loader, so a LoaderReceiver of any other class
                    // throws ClassCastException here.
                    if (loaderReceiver != null) {
                        int nonce = loaderData.getNonce();
                        ((Loader) loaderReceiver).onAdapterUpdate(this.flag);
                    }
                }
                return;
        }
    }
}
