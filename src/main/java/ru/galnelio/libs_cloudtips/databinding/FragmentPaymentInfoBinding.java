/*
 * Holds references to the payment info screen's views as public final fields: the amount, comment
 * and family inputs, the pay button and its text and progress views, two recyclers, a web view,
 * rating stars, footer and separator frames, and a nested spinner binding. Callers build it
 * through the constructor with views they have already found, then read the fields directly.
 * getRoot returns the FrameLayout root.
 */
package ru.galnelio.libs_cloudtips.databinding;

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
  /**
   * Kept private and exposed only through getRoot, which returns it as a FrameLayout so callers
   * need no cast from View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the only field of the custom AmountTextInputLayout type. It is separate from the plain
   * TextInputLayout held in amount, and the constructor takes both.
   */
  @NonNull
  public final AmountTextInputLayout amountInputLayout;

  @NonNull
  public final TextView docTitle;

  @NonNull
  public final AppCompatImageView icClose;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout logoContainer;

  /**
   * Typed AppCompatImageView, the same as icClose and infoBtn, so these three can be swapped at
   * the call site without a compile error.
   */
  @NonNull
  public final AppCompatImageView shareBtn;

  @NonNull
  public final FrameLayout shareFrame;

  /**
   * Shares its type with presetsRecycler, so the two must be passed in the declared order.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout webviewContainer;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout itemSpinner;

  /**
   * This is the only AppCompatButton here, so it cannot be confused with other arguments. The
   * btn-prefixed text views and the progress bar are separate fields.
   */
  @NonNull
  public final AppCompatButton button;

  /**
   * The amount, comment and family inputs each pair an edit text with its TextInputLayout. Keep
   * each pair matched when passing them.
   */
  @NonNull
  public final TextInputEditText etAmount;

  /**
   * This is the layout half of the amount pair; the entered text is read from etAmount, not from
   * this field.
   */
  @NonNull
  public final TextInputLayout amount;

  @NonNull
  public final TextView commission;

  /**
   * The ConstraintLayout companion of the commission TextView. The two have different types, so
   * mixing them up fails to compile.
   */
  @NonNull
  public final ConstraintLayout commissionLayout;

  @NonNull
  public final SwitchCompat swToggle;

  @NonNull
  public final TextInputEditText etComment;

  @NonNull
  public final TextInputLayout comment;

  @NonNull
  public final LinearLayout defaultBtnHost;

  /**
   * btnTitle, btnAmount, balance, recipient, familyError, description and presetsTitle are all
   * AppCompatTextView, so their order in the call is the only check.
   */
  @NonNull
  public final AppCompatTextView btnTitle;

  @NonNull
  public final AppCompatTextView btnAmount;

  @NonNull
  public final ProgressBar btnProgressBar;

  @NonNull
  public final AppCompatTextView balance;

  /**
   * rootView and eight other fields are FrameLayout: logoContainer, shareFrame, itemSpinner,
   * content, footer, footerContainer, separator and separatorContainer. A swap among these
   * arguments compiles.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatImageButton icBack;

  @NonNull
  public final AppCompatTextView recipient;

  @NonNull
  public final AppCompatImageView infoBtn;

  @NonNull
  public final NestedScrollView nScrollView;

  @NonNull
  public final TextInputEditText etFamily;

  @NonNull
  public final TextInputLayout family;

  @NonNull
  public final AppCompatTextView familyError;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final LinearLayoutCompat presetsBtnsHost;

  /**
   * presetsBtnsHost and presetsBtnsContainer share the LinearLayoutCompat type and sit next to
   * each other in the call, so they are the easiest pair to swap by mistake.
   */
  @NonNull
  public final LinearLayoutCompat presetsBtnsContainer;

  @NonNull
  public final AppCompatTextView presetsTitle;

  @NonNull
  public final RecyclerView presetsRecycler;

  @NonNull
  public final TextView orgLink;

  /**
   * Five fixed rating stars. Showing more needs a new field and a new constructor parameter.
   */
  @NonNull
  public final ImageView star1View;

  @NonNull
  public final ImageView star2View;

  @NonNull
  public final ImageView star3View;

  @NonNull
  public final ImageView star4View;

  @NonNull
  public final ImageView star5View;

  /**
   * The stars LinearLayout is passed after the five star views. Its type differs from theirs, so
   * putting it in a star slot does not compile.
   */
  @NonNull
  public final LinearLayout stars;

  @NonNull
  public final TextView ratingText;

  /**
   * footer, footerLayout and footerContainer follow a FrameLayout, LinearLayout, FrameLayout
   * pattern that the three separator fields repeat. footer and footerContainer can trade places
   * without a compile error.
   */
  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FrameLayout footerContainer;

  /**
   * This is a nested binding rather than a view; its frame is loadingFrameBinding.rootView.
   */
  @NonNull
  public final SpinnerLayoutBinding loadingFrameBinding;

  @NonNull
  public final FrameLayout separator;

  @NonNull
  public final LinearLayout separatorLayout;

  @NonNull
  public final FrameLayout separatorContainer;

  /**
   * Three plain Views with nothing in their type to tell them apart. Only the argument order
   * decides which divider is which.
   */
  @NonNull
  public final View baselineLine1;

  @NonNull
  public final View baselineLine2;

  @NonNull
  public final View baselineLine3;

  /**
   * Arguments are positional and many share a type. Swapping two TextViews, FrameLayouts or
   * ImageViews still compiles but binds the wrong views, so keep the argument order equal to the
   * field order.
   */
  public FragmentPaymentInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AmountTextInputLayout amountInputLayout, @NonNull TextView docTitle,
      @NonNull AppCompatImageView icClose, @NonNull ImageView logo,
      @NonNull FrameLayout logoContainer, @NonNull AppCompatImageView shareBtn,
      @NonNull FrameLayout shareFrame, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout webviewContainer, @NonNull WebView webView,
      @NonNull FrameLayout itemSpinner, @NonNull AppCompatButton button,
      @NonNull TextInputEditText etAmount, @NonNull TextInputLayout amount,
      @NonNull TextView commission, @NonNull ConstraintLayout commissionLayout,
      @NonNull SwitchCompat swToggle, @NonNull TextInputEditText etComment,
      @NonNull TextInputLayout comment, @NonNull LinearLayout defaultBtnHost,
      @NonNull AppCompatTextView btnTitle, @NonNull AppCompatTextView btnAmount,
      @NonNull ProgressBar btnProgressBar, @NonNull AppCompatTextView balance,
      @NonNull FrameLayout content, @NonNull AppCompatImageButton icBack,
      @NonNull AppCompatTextView recipient, @NonNull AppCompatImageView infoBtn,
      @NonNull NestedScrollView nScrollView, @NonNull TextInputEditText etFamily,
      @NonNull TextInputLayout family, @NonNull AppCompatTextView familyError,
      @NonNull AppCompatTextView description, @NonNull LinearLayoutCompat presetsBtnsHost,
      @NonNull LinearLayoutCompat presetsBtnsContainer, @NonNull AppCompatTextView presetsTitle,
      @NonNull RecyclerView presetsRecycler, @NonNull TextView orgLink,
      @NonNull ImageView star1View, @NonNull ImageView star2View,
      @NonNull ImageView star3View, @NonNull ImageView star4View,
      @NonNull ImageView star5View, @NonNull LinearLayout stars,
      @NonNull TextView ratingText, @NonNull FrameLayout footer,
      @NonNull LinearLayout footerLayout, @NonNull FrameLayout footerContainer,
      @NonNull SpinnerLayoutBinding loadingFrameBinding, @NonNull FrameLayout separator,
      @NonNull LinearLayout separatorLayout, @NonNull FrameLayout separatorContainer,
      @NonNull View baselineLine1, @NonNull View baselineLine2, @NonNull View baselineLine3) {
    // rootView is stored as the exact FrameLayout passed in, so getRoot returns that same instance
    // every time.
    this.rootView = rootView;
    // Each assignment must use its matching parameter. The compiler reports a final field left
    // unassigned, but not two fields crossed.
    this.amountInputLayout = amountInputLayout;
    this.docTitle = docTitle;
    this.icClose = icClose;
    this.logo = logo;
    this.logoContainer = logoContainer;
    this.shareBtn = shareBtn;
    this.shareFrame = shareFrame;
    this.recycler = recycler;
    this.webviewContainer = webviewContainer;
    // webView and webviewContainer have different types (WebView and RelativeLayout), so they
    // cannot be swapped at the call site.
    this.webView = webView;
    this.itemSpinner = itemSpinner;
    this.button = button;
    this.etAmount = etAmount;
    this.amount = amount;
    this.commission = commission;
    this.commissionLayout = commissionLayout;
    this.swToggle = swToggle;
    this.etComment = etComment;
    this.comment = comment;
    this.defaultBtnHost = defaultBtnHost;
    this.btnTitle = btnTitle;
    this.btnAmount = btnAmount;
    this.btnProgressBar = btnProgressBar;
    this.balance = balance;
    this.content = content;
    this.icBack = icBack;
    this.recipient = recipient;
    this.infoBtn = infoBtn;
    this.nScrollView = nScrollView;
    this.etFamily = etFamily;
    this.family = family;
    this.familyError = familyError;
    this.description = description;
    this.presetsBtnsHost = presetsBtnsHost;
    this.presetsBtnsContainer = presetsBtnsContainer;
    this.presetsTitle = presetsTitle;
    this.presetsRecycler = presetsRecycler;
    this.orgLink = orgLink;
    // These are five ImageView parameters in a row. Passing them out of order still compiles and
    // only changes which field refers to which star.
    this.star1View = star1View;
    this.star2View = star2View;
    this.star3View = star3View;
    this.star4View = star4View;
    this.star5View = star5View;
    this.stars = stars;
    this.ratingText = ratingText;
    this.footer = footer;
    this.footerLayout = footerLayout;
    this.footerContainer = footerContainer;
    // This is the only SpinnerLayoutBinding argument, so its type keeps it from being confused
    // with the FrameLayout arguments around it.
    this.loadingFrameBinding = loadingFrameBinding;
    this.separator = separator;
    this.separatorLayout = separatorLayout;
    this.separatorContainer = separatorContainer;
    this.baselineLine1 = baselineLine1;
    this.baselineLine2 = baselineLine2;
    this.baselineLine3 = baselineLine3;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, which Java allows for
   * overrides. Callers holding only a ViewBinding still get a View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
