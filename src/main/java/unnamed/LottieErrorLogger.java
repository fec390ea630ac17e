/*
 * Listener for failures when a Lottie composition loads. Network-style exceptions are passed to
 * Logger.c with a message, while any other throwable is treated as a parse failure and rethrown.
 */
package unnamed;

import android.graphics.Matrix;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.Utils;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class LottieErrorLogger implements LottieListener {
    @Override
    public final void onResult(Object obj) {
        Throwable throwable = (Throwable) obj;
        LottieErrorLogger lottieErrorLogger = LottieAnimationView.q;
        Matrix matrix = Utils.a;
        // Subclasses match too. For example, a SocketTimeoutException is an InterruptedIOException
        // and a ConnectException is a SocketException, so both go to Logger.c instead of being
        // thrown.
        if (!(throwable instanceof SocketException) && !(throwable instanceof ClosedChannelException) && !(throwable instanceof InterruptedIOException) && !(throwable instanceof ProtocolException) && !(throwable instanceof SSLException) && !(throwable instanceof UnknownHostException) && !(throwable instanceof UnknownServiceException)) {
            // The wrapper keeps the original throwable as its cause.
            throw new IllegalStateException("Unable to parse composition", throwable);
        }
        Logger.c("Unable to load composition.", throwable);
    }
}
