/*
 * Builds a new application-bound object on each invoke, chosen by mode. Mode 0 reads the
 * application's flavor configuration and returns an analytics lifecycle callback for that
 * application. Any other mode returns the application's background listener.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.galnelio.feature_analytics_impl.AnalyticsLifecycleCallbackImpl;
import ru.galnelio.osnova.MainApplication;
import ru.galnelio.osnova.MainApplication$backgroundListener$2$1;

/**
 * Nothing is cached, so each invoke returns a fresh instance that holds the MainApplication given
 * at construction.
 */
public final class AppLifecycleFactory implements Function0 {
    public final int mode;
    public final MainApplication application;

    public AppLifecycleFactory(MainApplication application, int mode) {
        this.mode = mode;
        this.application = application;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                int ignored = MainApplication.$stable;
                this.application.getFlavorConfiguration();
                return new AnalyticsLifecycleCallbackImpl(this.application);
            default:
                int ignoredField = MainApplication.$stable;
                return new MainApplication$backgroundListener$2$1(this.application);
        }
    }
}
