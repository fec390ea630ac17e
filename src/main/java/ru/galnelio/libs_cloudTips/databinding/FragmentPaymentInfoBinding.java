package ru.galnelio.libs_cloudTips.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.galnelio.libs_cloudtips.ui.views.AmountTextInputLayout;

/**
 * Stores every view of the payment info screen as a final, non-null reference. It does nothing
 * beyond storing them.
 */
public final class FragmentPaymentInfoBinding implements ViewBinding {
  @NonNull
  public final AmountTextInputLayout amountInputLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final FrameLayout cardContainer;

  /**
   * Shares its type with cardsList, so the two must be passed in the declared order.
   */
  @NonNull
  public final RecyclerView methodsList;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final AppCompatButton payButton;

  /**
   * The card number, expiry and email inputs each pair an edit text with its TextInputLayout. Keep
   * each pair matched when passing them.
   */
  @NonNull
  public final TextInputEditText cardNumberInput;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SwitchCompat saveCardSwitch;

  @NonNull
  public final TextInputEditText expiryInput;

  @NonNull
  public final TextInputLayout expiryLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView feeText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final AppCompatTextView payerNameText;

  @NonNull
  public final AppCompatTextView payerPhoneText;

  @NonNull
  public final LinearLayoutCompat buttonsLayout;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final TextView hintText;

  /**
   * Five fixed icon slots. Showing more needs a new field and a new constructor parameter.
   */
  @NonNull
  public final ImageView paymentSystemIcon1;

  @NonNull
  public final ImageView paymentSystemIcon2;

  @NonNull
  public final ImageView paymentSystemIcon3;

  @NonNull
  public final ImageView paymentSystemIcon4;

  @NonNull
  public final ImageView paymentSystemIcon5;

  @NonNull
  public final LinearLayout legalContainer;

  @NonNull
  public final TextView legalText;

  @NonNull
  public final FrameLayout spinnerContainer;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final FrameLayout sectionContainer;

  /**
   * This is a nested binding rather than a view; its frame is spinner.rootView.
   */
  @NonNull
  public final SpinnerLayoutBinding spinner;

  @NonNull
  public final FrameLayout spinnerFrame;

  @NonNull
  public final LinearLayout dividerLayout;

  @NonNull
  public final FrameLayout extraContainer;

  /**
   * Three plain Views with nothing in their type to tell them apart. Only the argument order
   * decides which divider is which.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  /**
   * Arguments are positional and many share a type. Swapping two TextViews, FrameLayouts or
   * ImageViews still compiles but binds the wrong views, so keep the argument order equal to the
   * field order.
   */
  public FragmentPaymentInfoBinding(
      @NonNull AmountTextInputLayout amountInputLayout, @NonNull TextView titleText,
      @NonNull AppCompatImageView iconImage, @NonNull ImageView logoImage,
      @NonNull FrameLayout loadingContainer, @NonNull AppCompatImageView closeIcon,
      @NonNull FrameLayout cardContainer, @NonNull RecyclerView methodsList,
      @NonNull RelativeLayout headerLayout, @NonNull WebView webView,
      @NonNull FrameLayout webContainer, @NonNull AppCompatButton payButton,
      @NonNull TextInputEditText cardNumberInput, @NonNull TextInputLayout cardNumberLayout,
      @NonNull TextView errorText, @NonNull ConstraintLayout rootLayout,
      @NonNull SwitchCompat saveCardSwitch, @NonNull TextInputEditText expiryInput,
      @NonNull TextInputLayout expiryLayout, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView feeText,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView statusText,
      @NonNull FrameLayout progressContainer, @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatImageView infoIcon,
      @NonNull NestedScrollView scrollView, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull AppCompatTextView payerNameText,
      @NonNull AppCompatTextView payerPhoneText, @NonNull LinearLayoutCompat buttonsLayout,
      @NonNull LinearLayoutCompat footerLayout, @NonNull AppCompatTextView totalText,
      @NonNull RecyclerView cardsList, @NonNull TextView hintText,
      @NonNull ImageView paymentSystemIcon1, @NonNull ImageView paymentSystemIcon2,
      @NonNull ImageView paymentSystemIcon3, @NonNull ImageView paymentSystemIcon4,
      @NonNull ImageView paymentSystemIcon5, @NonNull LinearLayout legalContainer,
      @NonNull TextView legalText, @NonNull FrameLayout spinnerContainer,
      @NonNull LinearLayout sectionLayout, @NonNull FrameLayout sectionContainer,
      @NonNull SpinnerLayoutBinding spinner, @NonNull FrameLayout spinnerFrame,
      @NonNull LinearLayout dividerLayout, @NonNull FrameLayout extraContainer,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull View dividerThree) {
    // Each assignment must use its matching parameter. The compiler reports a final field left
    // unassigned, but not two fields crossed.
    this.amountInputLayout = amountInputLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.loadingContainer = loadingContainer;
    this.closeIcon = closeIcon;
    this.cardContainer = cardContainer;
    this.methodsList = methodsList;
    this.headerLayout = headerLayout;
    this.webView = webView;
    this.webContainer = webContainer;
    this.payButton = payButton;
    this.cardNumberInput = cardNumberInput;
    this.cardNumberLayout = cardNumberLayout;
    this.errorText = errorText;
    this.rootLayout = rootLayout;
    this.saveCardSwitch = saveCardSwitch;
    this.expiryInput = expiryInput;
    this.expiryLayout = expiryLayout;
    this.contentLayout = contentLayout;
    this.amountText = amountText;
    this.feeText = feeText;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.progressContainer = progressContainer;
    this.backButton = backButton;
    this.descriptionText = descriptionText;
    this.infoIcon = infoIcon;
    this.scrollView = scrollView;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.payerNameText = payerNameText;
    this.payerPhoneText = payerPhoneText;
    this.buttonsLayout = buttonsLayout;
    this.footerLayout = footerLayout;
    this.totalText = totalText;
    this.cardsList = cardsList;
    this.hintText = hintText;
    this.paymentSystemIcon1 = paymentSystemIcon1;
    this.paymentSystemIcon2 = paymentSystemIcon2;
    this.paymentSystemIcon3 = paymentSystemIcon3;
    this.paymentSystemIcon4 = paymentSystemIcon4;
    this.paymentSystemIcon5 = paymentSystemIcon5;
    this.legalContainer = legalContainer;
    this.legalText = legalText;
    this.spinnerContainer = spinnerContainer;
    this.sectionLayout = sectionLayout;
    this.sectionContainer = sectionContainer;
    this.spinner = spinner;
    this.spinnerFrame = spinnerFrame;
    this.dividerLayout = dividerLayout;
    this.extraContainer = extraContainer;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
  }

}
