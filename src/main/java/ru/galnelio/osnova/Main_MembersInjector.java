/*
 * Supplies a Main instance with fourteen dependencies: colours, feature toggles, the app icon,
 * system bars, shake detection, two payment flows, music, a loading indicator, media playback,
 * beta access, screen-time tracking, the platform sensor service and a debug overlay inspector.
 * The constructor stores one provider for each. injectMembers asks every provider once per call,
 * in field order, and hands each result to a public static inject method that assigns the matching
 * field on Main. No value is checked or transformed on the way.
 */
package ru.galnelio.osnova;

import android.hardware.SensorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.galnelio.app_debug_overlay_inspector.DebugOverlayInspector;
import ru.galnelio.core_common.manager.loadingIndicator.LoadingIndicatorManager;
import ru.galnelio.core_common.view.systembar.SystemBarResolver;
import ru.galnelio.dynamic_colors.ColorResources;
import ru.galnelio.dynamic_resources.DynamicResources;
import ru.galnelio.feature_analytics.ScreenTimeSpentTracker;
import ru.galnelio.feature_app_icon.AppIconManager;
import ru.galnelio.feature_beta.BetaApi;
import ru.galnelio.feature_payment.Payment;
import ru.galnelio.feature_payment_api.dependencie.BillDeps;
import ru.galnelio.feature_payment_api.dependencie.PaymentDeps;
import ru.galnelio.feature_payment_api.dependencie.tips.TipBillDeps;
import ru.galnelio.feature_payment_api.dependencie.tips.TipsDeps;
import ru.galnelio.feature_toggles.Toggles;
import ru.galnelio.osnova.exoplayer.OsnovaMediaPlayer;
import ru.galnelio.osnova.modules.music.MusicConnection;
import ru.galnelio.osnova.util.ShakeDetector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class Main_MembersInjector implements MembersInjector<Main> {
  // Provider for the colour resource set keyed by ColorResources.Variants. Dagger resolves
  // bindings by full type, so the generic arguments here must match the binding exactly.
  private final Provider<DynamicResources<ColorResources, ColorResources.Variants>> colorResourcesProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<AppIconManager> appIconManagerProvider;

  private final Provider<SystemBarResolver> systemBarResolverProvider;

  private final Provider<ShakeDetector> shakeDetectorProvider;

  // Regular payment flow, typed by PaymentDeps and BillDeps. It is kept apart from
  // tipPaymentProvider because the two share the Payment class and differ only in type arguments.
  private final Provider<Payment<PaymentDeps, BillDeps>> paymentProvider;

  private final Provider<MusicConnection> musicConnectionProvider;

  private final Provider<LoadingIndicatorManager> loadingIndicatorManagerProvider;

  private final Provider<OsnovaMediaPlayer> mediaPlayerProvider;

  private final Provider<BetaApi> betaApiProvider;

  private final Provider<ScreenTimeSpentTracker> screenTimeSpentTrackerProvider;

  // Tip payment flow. It uses the same Payment class as paymentProvider but is parameterised with
  // TipsDeps and TipBillDeps, which lets the two bindings exist side by side.
  private final Provider<Payment<TipsDeps, TipBillDeps>> tipPaymentProvider;

  // Android SensorManager system service, injected into Main next to the ShakeDetector.
  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<DebugOverlayInspector> debugOverlayInspectorProvider;

  // Arguments arrive in field order. All fourteen types are distinct, including the two Payment
  // parameterisations, so a provider placed in the wrong slot fails to compile rather than filling
  // the wrong field.
  public Main_MembersInjector(
      Provider<DynamicResources<ColorResources, ColorResources.Variants>> colorResourcesProvider,
      Provider<Toggles> togglesProvider, Provider<AppIconManager> appIconManagerProvider,
      Provider<SystemBarResolver> systemBarResolverProvider,
      Provider<ShakeDetector> shakeDetectorProvider,
      Provider<Payment<PaymentDeps, BillDeps>> paymentProvider,
      Provider<MusicConnection> musicConnectionProvider,
      Provider<LoadingIndicatorManager> loadingIndicatorManagerProvider,
      Provider<OsnovaMediaPlayer> mediaPlayerProvider, Provider<BetaApi> betaApiProvider,
      Provider<ScreenTimeSpentTracker> screenTimeSpentTrackerProvider,
      Provider<Payment<TipsDeps, TipBillDeps>> tipPaymentProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<DebugOverlayInspector> debugOverlayInspectorProvider) {
    this.colorResourcesProvider = colorResourcesProvider;
    this.togglesProvider = togglesProvider;
    this.appIconManagerProvider = appIconManagerProvider;
    this.systemBarResolverProvider = systemBarResolverProvider;
    this.shakeDetectorProvider = shakeDetectorProvider;
    this.paymentProvider = paymentProvider;
    this.musicConnectionProvider = musicConnectionProvider;
    this.loadingIndicatorManagerProvider = loadingIndicatorManagerProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.betaApiProvider = betaApiProvider;
    this.screenTimeSpentTrackerProvider = screenTimeSpentTrackerProvider;
    this.tipPaymentProvider = tipPaymentProvider;
    this.sensorManagerProvider = sensorManagerProvider;
    this.debugOverlayInspectorProvider = debugOverlayInspectorProvider;
  }

  @Override
  public void injectMembers(Main instance) {
    // One get() per provider per call. Injecting a second Main asks every provider again, and each
    // binding decides whether the same objects come back. A null result is assigned without
    // complaint.
    injectColorResources(instance, colorResourcesProvider.get());
    injectToggles(instance, togglesProvider.get());
    injectAppIconManager(instance, appIconManagerProvider.get());
    injectSystemBarResolver(instance, systemBarResolverProvider.get());
    injectShakeDetector(instance, shakeDetectorProvider.get());
    injectPayment(instance, paymentProvider.get());
    injectMusicConnection(instance, musicConnectionProvider.get());
    injectLoadingIndicatorManager(instance, loadingIndicatorManagerProvider.get());
    injectMediaPlayer(instance, mediaPlayerProvider.get());
    injectBetaApi(instance, betaApiProvider.get());
    injectScreenTimeSpentTracker(instance, screenTimeSpentTrackerProvider.get());
    injectTipPayment(instance, tipPaymentProvider.get());
    injectSensorManager(instance, sensorManagerProvider.get());
    injectDebugOverlayInspector(instance, debugOverlayInspectorProvider.get());
  }

  public static void injectColorResources(Main instance,
      DynamicResources<ColorResources, ColorResources.Variants> colorResources) {
    instance.colorResources = colorResources;
  }

  public static void injectToggles(Main instance, Toggles toggles) {
    instance.toggles = toggles;
  }

  public static void injectAppIconManager(Main instance, AppIconManager appIconManager) {
    instance.appIconManager = appIconManager;
  }

  public static void injectSystemBarResolver(Main instance,
      SystemBarResolver systemBarResolver) {
    instance.systemBarResolver = systemBarResolver;
  }

  public static void injectShakeDetector(Main instance, ShakeDetector shakeDetector) {
    instance.shakeDetector = shakeDetector;
  }

  // Stores the regular payment only; the tip payment reaches its own field through
  // injectTipPayment.
  public static void injectPayment(Main instance,
      Payment<PaymentDeps, BillDeps> payment) {
    instance.payment = payment;
  }

  public static void injectMusicConnection(Main instance,
      MusicConnection musicConnection) {
    instance.musicConnection = musicConnection;
  }

  public static void injectLoadingIndicatorManager(Main instance,
      LoadingIndicatorManager loadingIndicatorManager) {
    instance.loadingIndicatorManager = loadingIndicatorManager;
  }

  public static void injectMediaPlayer(Main instance, OsnovaMediaPlayer mediaPlayer) {
    instance.mediaPlayer = mediaPlayer;
  }

  public static void injectBetaApi(Main instance, BetaApi betaApi) {
    instance.betaApi = betaApi;
  }

  public static void injectScreenTimeSpentTracker(Main instance,
      ScreenTimeSpentTracker screenTimeSpentTracker) {
    instance.screenTimeSpentTracker = screenTimeSpentTracker;
  }

  public static void injectTipPayment(Main instance,
      Payment<TipsDeps, TipBillDeps> tipPayment) {
    // Each static injector writes a field of Main directly, so those fields must stay non-private
    // for this class to compile.
    instance.tipPayment = tipPayment;
  }

  public static void injectSensorManager(Main instance, SensorManager sensorManager) {
    // Can be called alone to replace just the sensor manager on an existing Main, leaving the
    // other thirteen fields untouched.
    instance.sensorManager = sensorManager;
  }

  public static void injectDebugOverlayInspector(Main instance,
      DebugOverlayInspector debugOverlayInspector) {
    instance.debugOverlayInspector = debugOverlayInspector;
  }
}
