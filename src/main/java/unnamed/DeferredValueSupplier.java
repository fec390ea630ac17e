/*
 * Defers a call that takes one stored long until invoke runs, casting target by action and giving
 * it value. Actions 0 to 2 return whatever the called method returns. Any other action boxes value
 * into a Long, passes it to a Function1 and returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.text.platform.AndroidTextPaint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;

public final class DeferredValueSupplier implements Function0 {
    public final int action;
    public final Object target;
    public final long value;

    public DeferredValueSupplier(Object target, long value, int action) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The target's runtime type must match the action or the cast throws ClassCastException.
        switch (this.action) {
            case 0:
                int i = AndroidTextPaint.j;
                return ((ShaderBrush) this.target).b(this.value);
            case 1:
                return Http2Connection.t((Http2Connection) this.target, this.value);
            case 2:
                return RealWebSocket.d((RealWebSocket) this.target, this.value);
            default:
                ((Function1) this.target).invoke(Long.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }
}
