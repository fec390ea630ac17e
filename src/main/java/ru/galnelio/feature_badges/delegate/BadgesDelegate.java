/*
 * Contract for badge handling. attach wires a delegate to a coroutine scope, a Callback and a
 * locked flag, changeBadge takes a badge id, and two Flows expose navigation events and badges.
 */
package ru.galnelio.feature_badges.delegate;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public interface BadgesDelegate {

    interface Navigation {
        final class Plus implements Navigation {
            /**
             * Navigation targets are stateless singletons, so callers can compare them by
             * identity.
             */
            public static final Navigation.Plus INSTANCE = new Navigation.Plus();

            private Plus() {
            }
        }

        final class Pro implements Navigation {
            public static final Navigation.Pro INSTANCE = new Navigation.Pro();

            private Pro() {
            }
        }
    }

    void attach(
            BadgesDelegate delegate,
            CoroutineScope scope,
            Callback callback,
            boolean locked
    );

    interface Callback {
        void onNavigation(Navigation navigation);
    }

    void changeBadge(String id);

    Flow navigationFlow();

    Flow badgesFlow();
}
