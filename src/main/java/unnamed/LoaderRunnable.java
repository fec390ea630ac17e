package unnamed;

import io.appmetrica.analytics.impl.Sb;
import io.appmetrica.analytics.locationapi.internal.LocationControllerObserver;

import ru.galnelio.osnova.adapter.LoaderAdapter;
import ru.galnelio.osnova.loader.Loader;
import ru.galnelio.osnova.loader.LoaderData;
import ru.galnelio.osnova.loader.LoaderReceiver;

/**
 * Two jobs share one Runnable. Kind 0 comes from the LoaderAdapter constructor, kind 1 from the Sb
 * one. adapter and data are cast back by kind.
 */
public final class LoaderRunnable implements Runnable {
    public final int kind;
    public final Object adapter;
    public final Object data;
    public final boolean flag;

    public LoaderRunnable(Sb source, LocationControllerObserver observer, boolean flag) {
        this.kind = 1;
        this.adapter = source;
        this.data = observer;
        this.flag = flag;
    }

    public LoaderRunnable(LoaderAdapter loaderAdapter, boolean flag, LoaderData loaderData) {
        this.kind = 0;
        this.adapter = loaderAdapter;
        this.flag = flag;
        this.data = loaderData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                LoaderAdapter loaderAdapter = (LoaderAdapter) this.adapter;
                LoaderData loaderData = (LoaderData) this.data;
                // The update is dropped with no error when the adapter has no recyclerView or no
                // receiver. The receiver must be a Loader, or the cast throws.
                if (loaderAdapter.recyclerView != null) {
                    LoaderReceiver loaderReceiver = loaderAdapter.loaderReceiver;
                    if (loaderReceiver != null) {
                        int nonce = loaderData.nonce;
                        ((Loader) loaderReceiver).onAdapterUpdate(this.flag);
                    }
                }
                return;
            default:
                // Kind 1 passes the source, observer and flag to Sb.a in that order.
                Sb.a((Sb) this.adapter, (LocationControllerObserver) this.data, this.flag);
                return;
        }
    }
}
