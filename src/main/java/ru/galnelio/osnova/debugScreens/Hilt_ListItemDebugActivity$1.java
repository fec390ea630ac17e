/*
 * Listener that performs the debug activity's one-time injection step when the context becomes
 * available. The activity constructor registers it, and the activity's shared injected flag makes
 * later context callbacks skip the work.
 */
package ru.galnelio.osnova.debugScreens;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_ListItemDebugActivity$1 implements OnContextAvailableListener {
    public final Hilt_ListItemDebugActivity this$0;

    public Hilt_ListItemDebugActivity$1(Hilt_ListItemDebugActivity this$0) {
        this.this$0 = this$0;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void a(ComponentActivity activity) {
        Hilt_ListItemDebugActivity owner = this.this$0;
        // The flag is set before the component is fetched, so a repeated callback on the same
        // activity never enters this block again.
        if (!owner.injected) {
            owner.injected = true;
            // The injector has no members to inject; only the component and activity types are checked
            ListItemDebugActivity_GeneratedInjector injector = (ListItemDebugActivity_GeneratedInjector) owner.generatedComponent();
            ListItemDebugActivity debugActivity = (ListItemDebugActivity) owner;
            // Calling getClass on the injector makes a null component fail here with a
            // NullPointerException.
            injector.getClass();
        }
    }
}
