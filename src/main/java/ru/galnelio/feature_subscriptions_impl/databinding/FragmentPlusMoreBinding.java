/*
 * Holds typed references to the views of the fragment_plus_more layout, so callers can reach them
 * without doing their own id lookups. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up each required child by id in a fixed order, binds the nested advantages
 * block through LayoutPlusAdvantagesBinding, and only then calls the private constructor. Every
 * field is assigned once, and getRoot hands back the ConstraintLayout that bind received. If any
 * view is absent, binding stops with a NullPointerException that names the first missing id.
 */
package ru.galnelio.feature_subscriptions_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import ru.galnelio.core_common.view.toolbar.SimpleToolbar;
import ru.galnelio.feature_subscriptions_impl.R;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot. Instances come only
 * from bind, because the constructor is private, and each instance refers to the one view tree it
 * was bound to.
 */
public final class FragmentPlusMoreBinding implements ViewBinding {
    public final LottieAnimationView animationView;

    public final TextView badgeText;

    @NonNull
    public final NestedScrollView scrollView;

    public final RadioButton yearlyRadio;

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    public final TextView discountText;
    public final AppCompatTextView headerText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatTextView footerText;

    public final TextView priceLabel;

    public final View bottomDivider;

    @NonNull
    public final SimpleToolbar toolbar;

    public final RadioButton monthlyRadio;

    /**
     * Kept private and exposed through getRoot. It is the rootView passed to bind, cast to
     * ConstraintLayout, not a child found by id.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Holds a whole child binding rather than a view, so the block's own views are reached as
     * advantages.advantageView or advantages.listLayout. Its root is the view that bind found
     * under R.id.advantages.
     */
    public final LayoutPlusAdvantagesBinding advantages;

    public final AppCompatTextView bodyText;

    public final TextView hintText;

    public final TextView benefitText;

    public final Space spacer;

    public final TextView captionText;

    @NonNull
    public final ConstraintLayout contentLayout;

    public final TextView trialText;

    public final AppCompatTextView subtitleText;

    @NonNull
    public final ProgressBar progressBar;

    public final TextView descriptionText;

    public final FrameLayout frameContainer;

    public final View separatorView;

    public final AppCompatTextView priceText;

    public final View middleDivider;

    public final View topDivider;

    public final AppCompatTextView titleText;

    /**
     * Called only from bind, after every lookup has succeeded. The parameters follow the lookup
     * order in bind, which differs from the order of the field declarations, so adding a view
     * means keeping this list, the assignments and the call in bind in step.
     */
    private FragmentPlusMoreBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar progressBar,
            @NonNull FrameLayout frameContainer, @NonNull View topDivider,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView priceText, @NonNull Space spacer,
            @NonNull AppCompatTextView bodyText, @NonNull View middleDivider,
            @NonNull LayoutPlusAdvantagesBinding advantages,
            @NonNull LottieAnimationView animationView, @NonNull TextView captionText,
            @NonNull TextView descriptionText, @NonNull View separatorView,
            @NonNull RadioButton monthlyRadio, @NonNull TextView badgeText,
            @NonNull TextView trialText, @NonNull NestedScrollView scrollView,
            @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatTextView headerText,
            @NonNull ConstraintLayout footerLayout, @NonNull AppCompatTextView footerText,
            @NonNull SimpleToolbar toolbar, @NonNull TextView benefitText,
            @NonNull TextView priceLabel, @NonNull TextView discountText, @NonNull TextView hintText,
            @NonNull View bottomDivider, @NonNull RadioButton yearlyRadio) {
        // Plain stores with no checks of their own, because the null checks have already run in
        // bind.
        this.root = root;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.frameContainer = frameContainer;
        this.topDivider = topDivider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.spacer = spacer;
        this.bodyText = bodyText;
        this.middleDivider = middleDivider;
        this.advantages = advantages;
        this.animationView = animationView;
        this.captionText = captionText;
        this.descriptionText = descriptionText;
        this.separatorView = separatorView;
        this.monthlyRadio = monthlyRadio;
        this.badgeText = badgeText;
        this.trialText = trialText;
        this.scrollView = scrollView;
        this.shimmerLayout = shimmerLayout;
        this.headerText = headerText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.benefitText = benefitText;
        this.priceLabel = priceLabel;
        this.discountText = discountText;
        this.hintText = hintText;
        this.bottomDivider = bottomDivider;
        this.yearlyRadio = yearlyRadio;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns, on every call, the same outermost view that bind received.
        return root;
    }

    @NonNull
    public static FragmentPlusMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate: with no parent, the layout's root gets no
        // parent-derived layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlusMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true. LayoutInflater still
        // uses parent to build the root's layout params, but it returns the inflated root itself
        // instead of parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.fragment_plus_more, parent, false);
        // Attaching is done by hand after inflation. When attachToParent is true, parent must be
        // non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing, the exception comes when the root
        // may already sit inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentPlusMoreBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. Each step writes it before calling
        // findChildViewById, so when a lookup returns null, the value left here is exactly the id
        // that was missing.
        int id;
        // Labeled block used as a jump target. A failed null check skips the rest of the nesting
        // and falls out of the block to the error code below, while full success returns from
        // inside it, so the code after the block runs only on failure.
        missingId: {
            // Lookups run in this fixed order and stop at the first null. For example, if both
            // progress_bar and toolbar were absent, the exception would name progress_bar, since
            // it is checked second and toolbar twenty-fourth.
            id = R.id.content_layout;
            // The lookup searches the descendants of rootView, and its generic result is assigned
            // straight to the declared type. A view of some other class under this id would
            // therefore fail with a ClassCastException rather than returning null.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = R.id.progress_bar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.frame_container;
                    FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
                    if (frameContainer != null) {
                        id = R.id.top_divider;
                        View topDivider = ViewBindings.findChildViewById(rootView, id);
                        if (topDivider != null) {
                            id = R.id.title_text;
                            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = R.id.subtitle_text;
                                AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = R.id.price_text;
                                    AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
                                    if (priceText != null) {
                                        id = R.id.spacer;
                                        Space spacer = ViewBindings.findChildViewById(rootView, id);
                                        if (spacer != null) {
                                            id = R.id.body_text;
                                            AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
                                            if (bodyText != null) {
                                                id = R.id.middle_divider;
                                                View middleDivider = ViewBindings.findChildViewById(rootView, id);
                                                if (middleDivider != null) {
                                                    id = R.id.advantages;
                                                    // Looked up as a plain View because only its
                                                    // presence is checked here; its typed children are
                                                    // resolved by the nested binding on the next line.
                                                    View advantages = ViewBindings.findChildViewById(rootView, id);
                                                    if (advantages != null) {
                                                        // The nested block is bound before the lookups that
                                                        // follow it. If that block lacks its own required
                                                        // child, its bind throws first with that child's id,
                                                        // and none of the later views in this layout are
                                                        // checked.
                                                        LayoutPlusAdvantagesBinding advantagesBinding = LayoutPlusAdvantagesBinding.bind(advantages);
                                                        id = R.id.animation_view;
                                                        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
                                                        if (animationView != null) {
                                                            id = R.id.caption_text;
                                                            TextView captionText = ViewBindings.findChildViewById(rootView, id);
                                                            if (captionText != null) {
                                                                id = R.id.description_text;
                                                                TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                                                                if (descriptionText != null) {
                                                                    id = R.id.separator_view;
                                                                    View separatorView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (separatorView != null) {
                                                                        id = R.id.monthly_radio;
                                                                        RadioButton monthlyRadio = ViewBindings.findChildViewById(rootView, id);
                                                                        if (monthlyRadio != null) {
                                                                            id = R.id.badge_text;
                                                                            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (badgeText != null) {
                                                                                id = R.id.trial_text;
                                                                                TextView trialText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (trialText != null) {
                                                                                    id = R.id.scroll_view;
                                                                                    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (scrollView != null) {
                                                                                        id = R.id.shimmer_layout;
                                                                                        ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (shimmerLayout != null) {
                                                                                            id = R.id.header_text;
                                                                                            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (headerText != null) {
                                                                                                id = R.id.footer_layout;
                                                                                                ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (footerLayout != null) {
                                                                                                    id = R.id.footer_text;
                                                                                                    AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (footerText != null) {
                                                                                                        id = R.id.toolbar;
                                                                                                        SimpleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (toolbar != null) {
                                                                                                            id = R.id.benefit_text;
                                                                                                            TextView benefitText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (benefitText != null) {
                                                                                                                id = R.id.price_label;
                                                                                                                TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (priceLabel != null) {
                                                                                                                    id = R.id.discount_text;
                                                                                                                    TextView discountText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (discountText != null) {
                                                                                                                        id = R.id.hint_text;
                                                                                                                        TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (hintText != null) {
                                                                                                                            id = R.id.bottom_divider;
                                                                                                                            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (bottomDivider != null) {
                                                                                                                                id = R.id.yearly_radio;
                                                                                                                                RadioButton yearlyRadio = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (yearlyRadio != null) {
                                                                                                                                    // Reached only when all thirty child lookups have
                                                                                                                                    // returned views. rootView is cast to
                                                                                                                                    // ConstraintLayout here, so a root of any other type
                                                                                                                                    // throws ClassCastException even when every child is
                                                                                                                                    // present.
                                                                                                                                    return new FragmentPlusMoreBinding((ConstraintLayout) rootView, contentLayout, progressBar, frameContainer, topDivider, titleText, subtitleText, priceText, spacer, bodyText, middleDivider, advantagesBinding, animationView, captionText, descriptionText, separatorView, monthlyRadio, badgeText, trialText, scrollView, shimmerLayout, headerText, footerLayout, footerText, toolbar, benefitText, priceLabel, discountText, hintText, bottomDivider, yearlyRadio);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only after a failed lookup; getResourceName turns the numeric id left in id into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is appended to a fixed prefix, the same form the other bindings here
        // use. Callers see which view the inflated layout lacks, instead of hitting a null
        // dereference later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
