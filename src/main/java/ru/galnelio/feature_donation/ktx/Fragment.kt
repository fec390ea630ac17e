/*
 * Fetches the donation component from the application object; yields null if detached or the
 * application lacks the provider.
 */
package ru.galnelio.feature_donation.ktx

import androidx.fragment.app.Fragment
import ru.galnelio.feature_donation.di.DonationComponent
import ru.galnelio.feature_donation.di.DonationComponentProvider

fun Fragment.getDiComponent(): DonationComponent? =
    (context?.applicationContext as? DonationComponentProvider)?.getDonationComponent()
