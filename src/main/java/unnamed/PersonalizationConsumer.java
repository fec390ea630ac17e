/*
 * Adapts a Personalization to a two-argument consumer: each call casts its arguments to a String
 * and a ConfigContainer and hands them to Personalization.a in that order.
 */
package unnamed;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.Personalization;

public final class PersonalizationConsumer implements BiConsumer {

    public final Personalization personalization;

    public PersonalizationConsumer(Personalization personalization) {
        this.personalization = personalization;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        this.personalization.a((String) obj, (ConfigContainer) obj2);
    }
}
