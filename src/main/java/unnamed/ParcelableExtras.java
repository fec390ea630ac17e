/*
 * Static helpers around Android's typed getParcelable and getParcelableExtra overloads, plus thin
 * wrappers for PackageManager flags and line-break settings. Each getter names the expected class,
 * so the platform returns null when the key is absent, holds null, or holds another type.
 * Fixed-key getters hard-code a key that the writing side must use too. getPostHideType and the
 * FromKey getters take the key from the caller. Getters return Object, so callers cast the result.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.StaticLayout;

import ru.galnelio.feature_cache.model.AutoClearCachePeriod;
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult;
import ru.galnelio.feature_editor_ui.mvvm.EditorFragment;
import ru.galnelio.feature_gallery.mvvm.model.GalleryParam;
import ru.galnelio.feature_gallery.mvvm.model.GalleryResult;
import ru.galnelio.feature_push_dialog.PushSuggestionType;
import ru.galnelio.osnova.common.dialogs.MessageDialog;
import ru.galnelio.osnova.common.dialogs.WarningDialog;
import ru.galnelio.osnova.delegate.postHide.PostHideDelegate;
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter;

public abstract class ParcelableExtras {
  /**
   * Example: a Bundle holding a different type under donationAmountBundleKey gives null, not an
   * exception.
   */
  public static Object getDonationAmountResult(Bundle bundle) {
    return bundle.getParcelable("donationAmountBundleKey", DonationAmountResult.class);
  }

  public static Object getWarningButton(Bundle bundle) {
    return bundle.getParcelable("WarningDialogBundleKey", WarningDialog.Button.class);
  }

  /**
   * Wraps the fixed flag value 8. ComponentInfoFlags and its of() factory exist from API 33.
   */
  public static PackageManager.ComponentInfoFlags getDefaultComponentFlags() {
    return PackageManager.ComponentInfoFlags.of(8L);
  }

  /**
   * Returns an empty builder that the caller fills in and builds.
   */
  public static LineBreakConfig.Builder createLineBreakConfigBuilder() {
    return new LineBreakConfig.Builder();
  }

  /**
   * The result is read under outputData, while getGalleryParam reads under inputData; swapping the
   * two keys gives null.
   */
  public static Object getGalleryResult(Intent intent) {
    return intent.getParcelableExtra("outputData", GalleryResult.class);
  }

  public static Object getDiscoveryFilter(Bundle bundle) {
    return bundle.getParcelable("filter-bundle-key", DiscoveryFilter.class);
  }

  /**
   * The key comes from the caller rather than from a constant.
   */
  public static Object getPostHideType(Bundle bundle, String key) {
    return bundle.getParcelable(key, PostHideDelegate.Type.class);
  }

  /**
   * StaticLayout.Builder.setLineBreakConfig exists from API 33.
   */
  public static void applyLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
    builder.setLineBreakConfig(config);
  }

  public static Object getGalleryParam(Intent intent) {
    return intent.getParcelableExtra("inputData", GalleryParam.class);
  }

  /**
   * Reads under the generic key data, so a Bundle that stores something else under that key yields
   * null here.
   */
  public static Object getEditorData(Bundle bundle) {
    return bundle.getParcelable("data", EditorFragment.Data.class);
  }

  public static Object getWarningButtonFromKey(Bundle bundle, String key) {
    return bundle.getParcelable(key, WarningDialog.Button.class);
  }

  public static Object getAutoClearCachePeriod(Bundle bundle) {
    return bundle.getParcelable("CacheDialogBundleKey", AutoClearCachePeriod.class);
  }

  /**
   * Pairs with MessageDialogClickListener, which stores this type under the dialog's resultKey.
   */
  public static Object getMessageButtonFromKey(Bundle bundle, String key) {
    return bundle.getParcelable(key, MessageDialog.PositiveButton.class);
  }

  public static Object getPushSuggestionType(Bundle bundle) {
    return bundle.getParcelable("suggestion_type_key", PushSuggestionType.class);
  }
}
