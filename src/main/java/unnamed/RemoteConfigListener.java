/*
 * Forwards both outcomes of a Play services Task to one RemoteConfigManager: success results go to
 * RemoteConfigManager.b and failures to RemoteConfigManager.a.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigListener implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager manager;

    public RemoteConfigListener(RemoteConfigManager remoteConfigManager) {
        this.manager = remoteConfigManager;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        // The result must be a Boolean or null, or the cast throws ClassCastException.
        RemoteConfigManager.b(this.manager, (Boolean) result);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exception) {
        RemoteConfigManager.a(this.manager, exception);
    }
}
