/*
 * Implements ConnectedControllersManager.AsyncCommand with a run method that does nothing but
 * return the future from Futures.e().
 */
package unnamed;

import androidx.media3.session.ConnectedControllersManager;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ImmediateAsyncCommand implements ConnectedControllersManager.AsyncCommand {
    @Override // androidx.media3.session.ConnectedControllersManager.AsyncCommand
    public final ListenableFuture run() {
        return Futures.e();
    }
}
