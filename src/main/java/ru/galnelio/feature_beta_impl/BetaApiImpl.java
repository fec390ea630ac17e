/*
 * Exposes the beta feature API: the onboarding check and dialog go to a BetaOnboardingImpl built
 * with this object, whose join button calls back into openChannelInvite.
 */
package ru.galnelio.feature_beta_impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ru.galnelio.feature_beta.BetaApi;

public final class BetaApiImpl implements BetaApi {
    public final BetaOnboardingImpl onboarding;

    static {
        new Companion(0);
    }

    public BetaApiImpl(BetaApi.Deps deps) {
        // Passes this so the dialog's join button can reuse openChannelInvite.
        this.onboarding = new BetaOnboardingImpl(this, deps);
    }

    @Override
    public final void openChannelInvite(Context context) {
        // Throws ActivityNotFoundException if no installed app can view the link.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/+exampleInvite")));
    }

    @Override
    public final boolean isBetaOnboardingNeeded() {
        return this.onboarding.isEnabled();
    }

    @Override
    public final void showBetaOnboarding(Context context) {
        this.onboarding.show(context);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(int defaultConstructorMarker) {
            this();
        }
    }
}
