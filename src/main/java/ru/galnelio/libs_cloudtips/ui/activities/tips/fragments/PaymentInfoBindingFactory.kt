/*
 * Builds the fragment's payment-info view binding by hand from its already inflated root view,
 * looking up each child by resource ID and handing the results to the binding's constructor.
 * Lookups run in a fixed sequence, and the first ID not found aborts the whole build with a
 * NullPointerException naming that resource, so a partially filled binding is never returned. Some
 * IDs are only checked for presence and not stored. The included loading spinner is wrapped in its
 * own binding before being passed on.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.fragments

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.galnelio.libs_cloudtips.R
import ru.galnelio.libs_cloudtips.databinding.FragmentPaymentInfoBinding
import ru.galnelio.libs_cloudtips.databinding.SpinnerLayoutBinding
import ru.galnelio.libs_cloudtips.ui.views.AmountTextInputLayout

/**
 * Implemented as a plain (Fragment) -> binding function so it can be passed as one; it holds no
 * state, so a single instance can serve any number of calls.
 */
class PaymentInfoBindingFactory : (Fragment) -> FragmentPaymentInfoBinding {
    override fun invoke(fragment: Fragment): FragmentPaymentInfoBinding {
        // requireView throws IllegalStateException when the fragment has no view, so this must run
        // after the view is created and before it is destroyed.
        val view = fragment.requireView()
        // Reassigned before every lookup so that missing() reports whichever ID was being searched
        // when that lookup failed; for example, if R.id.logo is absent, id already holds logo and
        // the message carries its resource name.
        var id = 0
        // Evaluated only on failure; getResourceName turns the current numeric id into its full
        // package:type/entry name for the exception message.
        fun missing() = NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.amountInputLayout
        // findChildViewById searches below the root rather than the root itself and returns null
        // when no child carries the ID; the declared type drives the generic result, so a view of
        // the wrong class fails with ClassCastException rather than null.
        val amountInputLayout: AmountTextInputLayout = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.docTitle
        val docTitle: TextView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.ic_close
        val icClose: AppCompatImageView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.logo
        val logo: ImageView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.logoContainer
        val logoContainer: FrameLayout = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.shareBtn
        val shareBtn: AppCompatImageView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.shareFrame
        val shareFrame: FrameLayout = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.recycler
        val recycler: RecyclerView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.webviewContainer
        val webviewContainer: RelativeLayout = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.card_payment
        // The card_payment ID fills the binding's webView slot, so the layout name and the binding
        // name differ here.
        val webView: WebView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.item_spinner
        val itemSpinner: FrameLayout = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.button
        val button: AppCompatButton = ViewBindings.findChildViewById(view, id) ?: throw missing()
        // Required to be present, but not kept in the binding
        id = R.id.button_progress
        ViewBindings.findChildViewById<FrameLayout>(view, id) ?: throw missing()
        id = R.id.et_amount
        val etAmount: TextInputEditText = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.amount
        val amount: TextInputLayout = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.commission
        val commission: TextView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.commissionLayout
        val commissionLayout: ConstraintLayout = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.swToggle
        val swToggle: SwitchCompat = ViewBindings.findChildViewById(view, id) ?: throw missing()
        // Required to be present, but not kept in the binding
        id = R.id.tip_hint
        ViewBindings.findChildViewById<TextView>(view, id) ?: throw missing()
        id = R.id.et_comment
        val etComment: TextInputEditText = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.comment
        val comment: TextInputLayout = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.defaultbtnhost
        // The layout ID is all lowercase but is bound as defaultBtnHost.
        val defaultBtnHost: LinearLayout = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.btnTitle
        val btnTitle: AppCompatTextView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.btnAmount
        val btnAmount: AppCompatTextView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.progressBar
        // The progressBar ID fills the btnProgressBar constructor slot.
        val btnProgressBar: ProgressBar = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.balance
        val balance: AppCompatTextView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.content
        val content: FrameLayout = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.ic_back
        val icBack: AppCompatImageButton = ViewBindings.findChildViewById(view, id) ?: throw missing()
        // Required to be present, but not kept in the binding
        id = R.id.headlayout
        ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: throw missing()
        id = R.id.recipient
        val recipient: AppCompatTextView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.infoBtn
        val infoBtn: AppCompatImageView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.nScrollView
        val nScrollView: NestedScrollView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.et_family
        val etFamily: TextInputEditText = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.family
        val family: TextInputLayout = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.family_error
        val familyError: AppCompatTextView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.description
        val description: AppCompatTextView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.presetsBtnsHost
        val presetsBtnsHost: LinearLayoutCompat = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.presetsBtnsContainer
        val presetsBtnsContainer: LinearLayoutCompat = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.presetsTitle
        val presetsTitle: AppCompatTextView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.presetsRecycler
        val presetsRecycler: RecyclerView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.org_link
        val orgLink: TextView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.star1View
        // star1View through star5View are separate required lookups, so a layout missing any one
        // star fails the whole build even if the rest of the rating row is present.
        val star1View: ImageView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.star2View
        val star2View: ImageView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.star3View
        val star3View: ImageView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.star4View
        val star4View: ImageView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.star5View
        val star5View: ImageView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.stars
        val stars: LinearLayout = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.ratingText
        val ratingText: TextView = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.footer
        val footer: FrameLayout = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.footerLayout
        val footerLayout: LinearLayout = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.footerContainer
        val footerContainer: FrameLayout = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.include_loading_frame
        // Looked up as a plain View because it is the root of an included layout; the cast on the
        // next line throws ClassCastException if that root is not a FrameLayout.
        val includeLoadingFrame = ViewBindings.findChildViewById<View>(view, id) ?: throw missing()
        // The spinner binding is built directly from the included root, so none of the spinner's
        // own children are checked here.
        val loadingFrameBinding = SpinnerLayoutBinding(includeLoadingFrame as FrameLayout)
        id = R.id.separator
        val separator: FrameLayout = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.separatorLayout
        val separatorLayout: LinearLayout = ViewBindings.findChildViewById(view, id) ?: throw missing()
        id = R.id.separatorContainer
        val separatorContainer: FrameLayout = ViewBindings.findChildViewById(view, id) ?: throw missing()
        // Required to be present, but not kept in the binding
        id = R.id.tips_container
        ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: throw missing()
        id = R.id.baseline_line1
        // The three baseline views are kept as generic View, so any view class is accepted for
        // these IDs.
        val baselineLine1 = ViewBindings.findChildViewById<View>(view, id) ?: throw missing()
        id = R.id.baseline_line2
        val baselineLine2 = ViewBindings.findChildViewById<View>(view, id) ?: throw missing()
        id = R.id.baseline_line3
        val baselineLine3 = ViewBindings.findChildViewById<View>(view, id) ?: throw missing()
        // Smart-casts the root for the constructor; a root that is not a FrameLayout throws
        // ClassCastException only at this point, after every child lookup has already succeeded.
        view as FrameLayout
        // Arguments are positional and must follow the constructor's parameter order exactly;
        // views of the same type, such as the many FrameLayout or AppCompatTextView values, would
        // still compile if swapped but would bind the wrong widgets.
        return FragmentPaymentInfoBinding(
                view,
                amountInputLayout,
                docTitle,
                icClose,
                logo,
                logoContainer,
                shareBtn,
                shareFrame,
                recycler,
                webviewContainer,
                webView,
                itemSpinner,
                button,
                etAmount,
                amount,
                commission,
                commissionLayout,
                swToggle,
                etComment,
                comment,
                defaultBtnHost,
                btnTitle,
                btnAmount,
                btnProgressBar,
                balance,
                content,
                icBack,
                recipient,
                infoBtn,
                nScrollView,
                etFamily,
                family,
                familyError,
                description,
                presetsBtnsHost,
                presetsBtnsContainer,
                presetsTitle,
                presetsRecycler,
                orgLink,
                star1View,
                star2View,
                star3View,
                star4View,
                star5View,
                stars,
                ratingText,
                footer,
                footerLayout,
                footerContainer,
                loadingFrameBinding,
                separator,
                separatorLayout,
                separatorContainer,
                baselineLine1,
                baselineLine2,
                baselineLine3
        )
    }
}
