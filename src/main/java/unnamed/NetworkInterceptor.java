/*
 * An OkHttp interceptor whose kind chooses the handler for every chain: 0 goes to
 * CPNetworkClient.proceedWithUserAgent and any other value goes to NetworkClient.intercept. An
 * IOException from either handler propagates to the caller.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import ru.galnelio.libs_cloudtips.network.NetworkClient;
import ru.galnelio.libs_cloudtips.network.cp.CPNetworkClient;

public final class NetworkInterceptor implements Interceptor {
    public final int kind;

    public NetworkInterceptor(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        switch (this.kind) {
            default: {
                return NetworkClient.intercept(chain);
            }
            case 0: {
                return CPNetworkClient.proceedWithUserAgent(chain);
            }
        }
    }
}
