/*
 * Binds the payment feature in the singleton component. The two Payment bindings differ only in
 * their generic arguments: PaymentDeps with BillDeps for regular payments, and TipsDeps with
 * TipBillDeps for tips. Each injection site must therefore request the exact parameterized type.
 * The billing manager and country resolver are app-wide singletons, while PaymentService is
 * rebuilt on top of the API for each injection.
 */
package ru.galnelio.osnova.di.features

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.feature_payment.Payment
import ru.galnelio.feature_payment.billing.GooglePlayBillingManager
import ru.galnelio.feature_payment.routing.PaymentCountryResolver
import ru.galnelio.feature_payment_api.dependencie.BillDeps
import ru.galnelio.feature_payment_api.dependencie.PaymentDeps
import ru.galnelio.feature_payment_api.dependencie.tips.TipBillDeps
import ru.galnelio.feature_payment_api.dependencie.tips.TipsDeps
import ru.galnelio.feature_payment_api.service.PaymentService
import ru.galnelio.feature_payment_impl.PaymentImpl
import ru.galnelio.feature_payment_impl.TipsPaymentImpl
import ru.galnelio.feature_payment_impl.billing.GooglePlayBillingManagerImpl
import ru.galnelio.feature_payment_impl.mapper.PlusPaymentInfoMapper
import ru.galnelio.feature_payment_impl.service.PaymentServiceImpl
import ru.galnelio.osnova.sdk.API

@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
@Module
class PaymentFeatureModule {

    @Provides
    @Singleton
    fun providePayment() : Payment<PaymentDeps, BillDeps> {
        return PaymentImpl()
    }

    @Provides
    @Singleton
    fun provideTipsPayment() : Payment<TipsDeps, TipBillDeps> {
        return TipsPaymentImpl()
    }

    /**
     * The billing manager lives as long as the app, so it takes the app-wide CoroutineScope and
     * the application context rather than anything tied to a screen.
     */
    @Provides
    @Singleton
    fun provideGooglePlayBillingManager(
        @ApplicationContext context: Context,
        appScope: CoroutineScope
    ) : GooglePlayBillingManager {
        return GooglePlayBillingManagerImpl(context, appScope)
    }

    @Provides
    @Singleton
    fun providePaymentCountryResolver(
        @ApplicationContext context: Context,
        googlePlayBillingManager: GooglePlayBillingManager,
        buildConfiguration: BuildConfiguration,
    ) : PaymentCountryResolver {
        return PaymentCountryResolver()
    }

    /**
     * Each PaymentService gets its own PlusPaymentInfoMapper, which is constructed here rather
     * than injected.
     */
    @Provides
    fun providePaymentService(
        api: API
    ): PaymentService {
        return PaymentServiceImpl(
            api = api,
            mapper = PlusPaymentInfoMapper()
        )
    }
}
