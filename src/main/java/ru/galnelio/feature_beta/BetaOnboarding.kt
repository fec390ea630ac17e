/*
 * Contract for showing the beta onboarding from a Context and reporting whether it is enabled.
 */
package ru.galnelio.feature_beta

import android.content.Context

interface BetaOnboarding {

  fun show(context: Context)

  fun isEnabled(): Boolean
}
