/*
 * Wires the promo feature's object graph from a single PromoModule, which the builder requires
 * before build. The resulting component exposes a BoosterService and injects a view model into
 * PromoInfoFragment. Nothing is cached: each getBoosterService call rebuilds the mapper chain, the
 * Retrofit instance and the API methods, and each inject builds a fresh view model.
 */
package ru.galnelio.feature_promo_impl.di;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.galnelio.feature_promo_impl.BoosterApiMethods;
import ru.galnelio.feature_promo_impl.BoosterService;
import ru.galnelio.feature_promo_impl.mapper.AdMapper;
import ru.galnelio.feature_promo_impl.mapper.ContentItemMapper;
import ru.galnelio.feature_promo_impl.mapper.ContentMapper;
import ru.galnelio.feature_promo_impl.mapper.DataMapper;
import ru.galnelio.feature_promo_impl.mapper.OrdMapper;
import ru.galnelio.feature_promo_impl.ui.info.PromoInfoFragment;
import ru.galnelio.feature_promo_impl.ui.info.PromoInfoFragment_MembersInjector;
import ru.galnelio.feature_promo_impl.ui.info.PromoInfoViewModel;

public final class DaggerPromoComponent {
  private DaggerPromoComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private PromoModule promoModule;

    private Builder() {
    }

    public PromoComponent build() {
      // checkBuilderRequirement throws if setPromoModule was never called, so build fails at once
      // instead of producing a component that holds a null module.
      Preconditions.checkBuilderRequirement(promoModule, PromoModule.class);
      return new PromoComponentImpl(promoModule);
    }

    public Builder setPromoModule(PromoModule promoModule) {
      this.promoModule = Preconditions.b(promoModule);
      return this;
    }
  }

  private static final class PromoComponentImpl implements PromoComponent {
    private final PromoComponentImpl self = this;

    private final PromoModule promoModule;

    PromoComponentImpl(PromoModule promoModuleParam) {
      this.promoModule = promoModuleParam;
    }

    @Override
    public BoosterService getBoosterService() {
      // The chain runs as follows. DataMapper gets an AdMapper, AdMapper gets an OrdMapper and a
      // ContentItemMapper, and ContentItemMapper gets a ContentMapper built with the module's
      // Gson. boosterApiMethods builds a Retrofit from the module's OkHttp client and converter
      // factory.
      return PromoModule_ProvideBoosterServiceFactory.provideBoosterService(promoModule, dataMapper(), boosterApiMethods());
    }

    @Override
    public void inject(PromoInfoFragment fragment) {
      injectPromoInfoFragment(fragment);
    }

    AdMapper adMapper() {
      return new AdMapper(new OrdMapper(), contentItemMapper());
    }

    BoosterApiMethods boosterApiMethods() {
      return PromoModule_ProvideBoosterMethodsFactory.provideBoosterMethods(promoModule, boosterRetrofit());
    }

    ContentItemMapper contentItemMapper() {
      return new ContentItemMapper(contentMapper());
    }

    ContentMapper contentMapper() {
      return new ContentMapper(PromoModule_ProvideGsonFactory.provideGson(promoModule));
    }

    DataMapper dataMapper() {
      return new DataMapper(adMapper());
    }

    private PromoInfoFragment injectPromoInfoFragment(PromoInfoFragment instance) {
      // The view model is created at injection time, so each injected fragment receives its own
      // instance.
      PromoInfoFragment_MembersInjector.injectViewModel(instance, promoInfoViewModel());
      return instance;
    }

    PromoInfoViewModel promoInfoViewModel() {
      return new PromoInfoViewModel(PromoModule_ProvideContextFactory.provideContext(promoModule), PromoModule_ProvidesBoosterFactory.provideBooster(promoModule), PromoModule_ProvideSnackbarDelegateFactory.provideSnackbarDelegate(promoModule));
    }

    Retrofit boosterRetrofit() {
      // The OkHttp client and the converter factory are requested from the module on every call,
      // so sharing between calls happens only if the module returns the same objects.
      return PromoModule_ProvideBoosterRetrofitFactory.provideBoosterRetrofit(promoModule, PromoModule_ProvideBoosterOkHttpFactory.provideBoosterOkHttp(promoModule), PromoModule_ProvideConverterFactoryFactory.provideConverterFactory(promoModule));
    }
  }
}
