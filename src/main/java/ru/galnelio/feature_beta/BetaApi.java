/*
 * Contract for beta features: checking whether beta onboarding is needed, showing it, and opening
 * a channel invite from a Context. It also holds Deps, a value holder for the version code
 * controller and the beta-or-debug flag.
 */
package ru.galnelio.feature_beta;

import android.content.Context;

public interface BetaApi {

    boolean isBetaOnboardingNeeded();

    void showBetaOnboarding(Context context);

    void openChannelInvite(Context context);

    final class Deps {
        public final BetaApiDeps versionCodeController;
        public final boolean isBetaOrDebug;

        public Deps(BetaApiDeps versionCodeController, boolean isBetaOrDebug) {
            this.versionCodeController = versionCodeController;
            this.isBetaOrDebug = isBetaOrDebug;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof BetaApi.Deps) {
                    Deps otherDeps = (Deps)other;
                    // Equality is by value on both fields. versionCodeController must be non-null,
                    // or equals and hashCode throw NullPointerException.
                    if (this.versionCodeController.equals(otherDeps.versionCodeController) && this.isBetaOrDebug == otherDeps.isBetaOrDebug) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            // Example: a controller hash of 2 with isBetaOrDebug true gives 2*31 + 1231 = 1293,
            // since Boolean.hashCode returns 1231 for true and 1237 for false.
            int result = this.versionCodeController.hashCode() * 31;
            return Boolean.hashCode(this.isBetaOrDebug) + result;
        }

        @Override
        public final String toString() {
            return "Deps(versionCodeController=" + this.versionCodeController + ", isBetaOrDebug=" + this.isBetaOrDebug + ")";
        }
    }
}
