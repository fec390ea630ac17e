/*
 * Defers a call that hands a settings controller to a crash reporting core, so the call can run
 * later on whatever thread or executor runs this task.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsController;

public final class CoreSettingsRunnable implements Runnable {
    public final int kind;
    public final CrashlyticsCore core;
    public final SettingsController settingsController;

    public CoreSettingsRunnable(CrashlyticsCore core, SettingsController settingsController, int kind) {
        this.kind = kind;
        this.core = core;
        this.settingsController = settingsController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches make the same call with the same arguments, so the kind value does not
        // change what runs.
        switch (this.kind) {
            case 0:
                this.core.a(this.settingsController);
                return;
            default:
                this.core.a(this.settingsController);
                return;
        }
    }
}
