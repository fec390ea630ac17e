/*
 * Connectivity checker that reports the device as online on every call.
 */
package unnamed;

import coil3.network.ConnectivityChecker;

public final class AlwaysConnectedChecker
implements ConnectivityChecker {
    @Override
    public final boolean isOnline() {
        return true;
    }
}
