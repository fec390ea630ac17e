package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.selection.SelectionRegistrarKt;
import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.RippleKt;
import androidx.compose.material3.ShapeDefaults;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.ui.graphics.Color;

import coil3.util.Collections_jvmCommonKt;
import coil3.util.DecoderServiceLoaderTarget;
import coil3.util.FetcherServiceLoaderTarget;
import coil3.util.ServiceLoaderComponentRegistry;

import java.util.ServiceLoader;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.sequences.SequencesKt;

import ru.galnelio.dynamic_resources.serialize.SerializedResources;
import ru.galnelio.feature_avatar.scroll.AvatarViewPagerCallback;
import ru.galnelio.libs_cloudtips.network.models.SbpListData;
import ru.galnelio.osnova.adapter.ListAdapter;
import ru.galnelio.osnova.mvvm.fragment.SearchHashtagFragment;
import ru.galnelio.osnova.mvvm.subsite.SubsiteFragment;
import ru.galnelio.osnova.sdk.model.SearchV2Result;
import ru.galnelio.osnova.sdk.model.SubscriptionPricesDto;
import ru.galnelio.osnova.sdk.model.SubsiteContacts;
import ru.galnelio.osnova.sdk.model.SubsiteCredentialsDTO;
import ru.galnelio.osnova.sdk.model.SubsiteV2;
import ru.galnelio.osnova.sdk.model.statistics.StatisticsDto;

/**
 * Shared zero-argument factory in which kind picks the default value. The choices are
 * composition-local defaults, serializers, adapters, scroll state and service-loaded lists.
 */
public final class DefaultValueFactory implements Function0 {
    // selects which value is produced
    public final int kind;

    public DefaultValueFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Callers depend on the exact numbers, so renumbering a case changes what existing callers
        // receive. Negatives and values above 28 get the SubsiteSubType serializer.
        switch (this.kind) {
            case 0:
                // Kinds 0, 2 and 11 all return null.
                return null;
            case 1:
                {
                    // Reading the local only touches its holder class. The configuration is built
                    // from Color.i and a null second argument.
                    DynamicProvidableCompositionLocal rippleLocal = RippleKt.a;
                    Color.b.getClass();
                    long color = Color.i;
                    return new RippleConfiguration(color, null);
                }
            case 2:
                {
                    StaticProvidableCompositionLocal registryLocal = SaveableStateRegistryKt.a;
                    return null;
                }
            case 3:
                return SbpListData.childSerializer();
            case 4:
                // A new scroll state at offset 0 is created on every call, so callers never share
                // one.
                return new ScrollState(0);
            case 5:
                {
                    KProperty[] properties = SearchHashtagFragment.$$delegatedProperties;
                    // Each call gives a distinct key: the prefix followed by the 36-character UUID
                    // string, 58 characters in all.
                    return "SearchHashtagFragment-" + UUID.randomUUID();
                }
            case 6:
                {
                    KProperty[] properties = SearchHashtagFragment.$$delegatedProperties;
                    return new ListAdapter();
                }
            case 7:
                return SearchV2Result.SearchResultContent.childSerializer();
            case 8:
                // Kinds 8 to 10 map to the first, third and second child serializers in that
                // order, not by name. Kinds 24 to 28 likewise map to first, fourth, second, third
                // and fifth.
                return SearchV2Result.SearchResultContentSubsites.firstChildSerializer();
            case 9:
                return SearchV2Result.SearchResultContentSubsites.thirdChildSerializer();
            case 10:
                return SearchV2Result.SearchResultContentSubsites.secondChildSerializer();
            case 11:
                {
                    DynamicProvidableCompositionLocal selectionRegistrarLocal = SelectionRegistrarKt.a;
                    return null;
                }
            case 12:
                return SerializedResources.childSerializer();
            case 13:
                {
                    ServiceLoaderComponentRegistry registry = ServiceLoaderComponentRegistry.a;
                    // Each call runs a fresh ServiceLoader lookup with the target class's own
                    // class loader, and nothing is cached here. Providers visible only to another
                    // loader are not found.
                    return Collections_jvmCommonKt.a(SequencesKt.l(SequencesKt.a(ServiceLoader.load(FetcherServiceLoaderTarget.class,
                            FetcherServiceLoaderTarget.class.getClassLoader()).iterator())));
                }
            case 14:
                {
                    ServiceLoaderComponentRegistry registry = ServiceLoaderComponentRegistry.a;
                    return Collections_jvmCommonKt.a(SequencesKt.l(SequencesKt.a(ServiceLoader.load(DecoderServiceLoaderTarget.class,
                            DecoderServiceLoaderTarget.class.getClassLoader()).iterator())));
                }
            case 15:
                {
                    // Five default corner shapes fill the Shapes constructor in the order given by
                    // the local names.
                    StaticProvidableCompositionLocal shapesLocal = ShapesKt.a;
                    ShapeDefaults.a.getClass();
                    RoundedCornerShape extraSmall = ShapeDefaults.b;
                    RoundedCornerShape small = ShapeDefaults.c;
                    RoundedCornerShape medium = ShapeDefaults.d;
                    RoundedCornerShape large = ShapeDefaults.e;
                    RoundedCornerShape extraLarge = ShapeDefaults.g;
                    return new Shapes(extraSmall, small, medium, large, extraLarge);
                }
            case 16:
                return StatisticsDto.childSerializer();
            case 17:
                // Kinds 17 and 18 return the non-null Unit, unlike the null of kind 0.
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return SubscriptionPricesDto.childSerializer();
            case 20:
                return SubsiteContacts.childSerializer();
            case 21:
                return SubsiteCredentialsDTO.childSerializer();
            case 22:
                {
                    // Reading $stable only touches the fragment class. A new callback is built on
                    // every call.
                    int stable = SubsiteFragment.$stable;
                    return new AvatarViewPagerCallback();
                }
            case 23:
                return new ListAdapter();
            case 24:
                return SubsiteV2.firstChildSerializer();
            case 25:
                return SubsiteV2.fourthChildSerializer();
            case 26:
                return SubsiteV2.secondChildSerializer();
            case 27:
                return SubsiteV2.thirdChildSerializer();
            case 28:
                return SubsiteV2.fifthChildSerializer();
            default:
                return SubsiteV2.SubsiteSubType.createSerializer();
        }
    }
}
