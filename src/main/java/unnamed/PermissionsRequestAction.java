/*
 * A Function0 that calls b on the stored Accompanist MultiplePermissionsState every time it is
 * invoked. Kind 0, kind 1 and every other value make the same call.
 */
package unnamed;

import com.google.accompanist.permissions.MultiplePermissionsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionsRequestAction implements Function0 {
    public final int kind;
    public final MultiplePermissionsState permissionsState;

    public PermissionsRequestAction(final MultiplePermissionsState permissionsState, final int kind) {
        this.kind = kind;
        this.permissionsState = permissionsState;
    }
    
    /**
     * Returns Unit.INSTANCE so it can be used wherever a Kotlin callback with no arguments and no
     * result is expected.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                this.permissionsState.b();
                return Unit.INSTANCE;
            }
            case 1: {
                this.permissionsState.b();
                return Unit.INSTANCE;
            }
            case 0: {
                this.permissionsState.b();
                return Unit.INSTANCE;
            }
        }
    }
}
