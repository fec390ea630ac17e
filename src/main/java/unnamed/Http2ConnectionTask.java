/*
 * Deferred call that captures an OkHttp Http2Connection, a stream id and an ErrorCode. When
 * invoked, it calls the static F (mode 0) or l (any other mode) with those three values and
 * returns that call's result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Http2ConnectionTask implements Function0 {
    public final Http2Connection connection;
    public final int streamId;
    public final ErrorCode errorCode;
    public final int mode;

    /**
     * The stream id and error code are fixed at construction, so each task refers to exactly one
     * stream.
     */
    public Http2ConnectionTask(Http2Connection http2Connection, int i, ErrorCode errorCode, int i2) {
        this.mode = i2;
        this.connection = http2Connection;
        this.streamId = i;
        this.errorCode = errorCode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Http2Connection.F(this.connection, this.streamId, this.errorCode);
            default:
                return Http2Connection.l(this.connection, this.streamId, this.errorCode);
        }
    }
}
