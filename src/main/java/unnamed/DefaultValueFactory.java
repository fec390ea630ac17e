package unnamed;

import androidx.compose.foundation.ScrollState;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.feature_avatar.scroll.AvatarViewPagerCallback;
import ru.galnelio.osnova.adapter.ListAdapter;
import ru.galnelio.osnova.mvvm.fragment.SearchHashtagFragment;
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment;

/**
 * Shared zero-argument factory in which kind picks the default value: adapters, scroll state,
 * callbacks and keys.
 */
public final class DefaultValueFactory implements Function0 {
    // selects which value is produced
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Callers depend on the exact numbers, so renumbering a case changes what existing callers
        // receive. Any other kind gets null.
        switch (this.kind) {
            case 0:
                return null;
            case 4:
                // A new scroll state at offset 0 is created on every call, so callers never share
                // one.
                return new ScrollState(0);
            case 5:
                {
                    int properties = SearchHashtagFragment.$stable;
                    // Each call gives a distinct key: the prefix followed by the 36-character UUID
                    // string, 58 characters in all.
                    return "SearchHashtagFragment-" + UUID.randomUUID();
                }
            case 6:
                {
                    int properties = SearchHashtagFragment.$stable;
                    return new ListAdapter();
                }
            case 17:
                // Kinds 17 and 18 return the non-null Unit, unlike the null of kind 0.
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 22:
                {
                    // Reading $stable only touches the fragment class. A new callback is built on
                    // every call.
                    int stable = SubsiteFragment.$stable;
                    return new AvatarViewPagerCallback();
                }
            case 23:
                return new ListAdapter();
            default:
                return null;
        }
    }
}
