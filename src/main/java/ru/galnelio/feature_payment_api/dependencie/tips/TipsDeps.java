/*
 * Holds the two values the tips payment flow depends on, an activity and a URL, and gives them
 * value semantics: two instances are equal when both fields are equal.
 */
package ru.galnelio.feature_payment_api.dependencie.tips;

import ru.galnelio.feature_payment.Payment;
import ru.galnelio.osnova.Main;

public final class TipsDeps implements Payment.Deps {
    public final Main activity;
    public final String url;

    public TipsDeps(Main activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof TipsDeps) && this.activity.equals(((TipsDeps) obj).activity) && this.url.equals(((TipsDeps) obj).url)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as activity * 31 + url, matching equals; both fields must be
        // non-null here and in equals, since their methods are called directly.
        return (this.activity.hashCode() * 31) + this.url.hashCode();
    }

    @Override
    public final String toString() {
        return "TipsDeps(activity=" + this.activity + ", url=" + this.url + ')';
    }
}
