/*
 * Forwards every network type reported by a NetworkTypeObserver to a DefaultBandwidthMeter as its
 * network type override, with no filtering and no state of its own.
 */
package unnamed;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

public final class NetworkTypeChangeListener implements NetworkTypeObserver.Listener {
   public final DefaultBandwidthMeter bandwidthMeter;

   public NetworkTypeChangeListener(DefaultBandwidthMeter bandwidthMeter) {
      this.bandwidthMeter = bandwidthMeter;
   }

   @Override
   public void onNetworkTypeChanged(int networkType) {
      bandwidthMeter.setNetworkTypeOverride(networkType);
   }
}
