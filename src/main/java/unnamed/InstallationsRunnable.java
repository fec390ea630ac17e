/*
 * Calls a() on the stored FirebaseInstallations instance when run, on whatever thread executes
 * this Runnable. Both kinds do the same thing.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

public final class InstallationsRunnable implements Runnable {
    public final int kind;
    public final FirebaseInstallations installations;

    public InstallationsRunnable(FirebaseInstallations installations, int kind) {
        this.kind = kind;
        this.installations = installations;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        FirebaseInstallations installations = this.installations;
        switch (kind) {
            case 0: {
                Object lock = FirebaseInstallations.m;
                // Nothing here catches exceptions, so anything a() throws goes to the thread or
                // executor that runs this task.
                installations.a();
                return;
            }
            default: {
                Object lock = FirebaseInstallations.m;
                installations.a();
                return;
            }
        }
    }
}
