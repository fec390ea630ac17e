/*
 * Shows the paid subscription screen and runs Google Play Billing for it from one fragment.
 * onCreate builds the BillingClient and connects. When setup succeeds, billingStateListener loads
 * the subscription's SkuDetails into skuDetailsMap and re-reads existing subscription purchases,
 * whose signatures are checked against an embedded RSA key before they are consumed or
 * acknowledged. Tapping the action button starts the purchase flow once details are cached; new
 * purchase results reach purchasesListener and are passed to PlusModel, whose LiveData drives the
 * button spinner, the state view and, on its event, the switch to subscriber info and a confetti
 * burst. _binding exists only between onViewCreated and onDestroyView.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import ru.galnelio.dtf.R
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.databinding.FragmentPlusBinding
import ru.galnelio.osnova.ktx.LinkAction
import ru.galnelio.osnova.livedata.EventObserver
import ru.galnelio.osnova.mvvm.model.PlusModel
import ru.galnelio.osnova.util.WCompatUtil
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.view.fragment.BaseFragment
import ru.galnelio.osnova.ktx.argumentDelegate
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.ktx.openLink
import ru.galnelio.osnova.ktx.setLiveDataValue
import ru.galnelio.osnova.ktx.showFragmentToastRes
import timber.log.Timber

@AndroidEntryPoint
class PlusFragment : BaseFragment(R.layout.fragment_plus) {

    companion object {
        /**
         * Stores the optional title under the key "titleText", the same name as the titleText
         * property delegated through argumentDelegate, which onViewCreated puts on the toolbar.
         */
        fun newInstance(titleText: String? = null): PlusFragment {
            val fragment = PlusFragment()
            fragment.arguments = bundleOf("titleText" to titleText)
            return fragment
        }
    }

    @Inject
    lateinit var configuration: OsnovaConfiguration

    private var _binding: FragmentPlusBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, so callbacks that can outlive
     * the view test _binding instead.
     */
    private val binding get() = _binding!!
    private val titleText: String? by argumentDelegate()
    private val plusModel by viewModels<PlusModel>()

    // Callbacks
    interface ActivityPlusCallback {
        // The host activity may implement this; it is looked up with a safe cast, so a host
        // without it is skipped, and it is only ever called with true.
        fun onPlusChanged(isPlus: Boolean)
    }

    // Konfetti
    private val konfettiColors by lazy {
        // Lazy because requireContext needs an attached fragment; first read happens inside
        // showKonfetti.
        listOf(
            ContextCompat.getColor(requireContext(), R.color.konfetti_yellow),
            ContextCompat.getColor(requireContext(), R.color.konfetti_orange),
            ContextCompat.getColor(requireContext(), R.color.konfetti_pink),
            ContextCompat.getColor(requireContext(), R.color.konfetti_purple)
        )
    }


    private val konfettiView by lazy {
        // One instance per fragment, created on first use and attached to the window's decor view
        // by showKonfetti.
        KonfettiView(requireContext())
    }

    private var plusActive = false

    /**
     * Three outcomes: signed out opens AuthFragment, signed in without a subscription starts the
     * purchase flow, and an existing subscriber only gets a toast.
     */
    private fun onSubscribeClick(view: View) {
        if (session.isAuthorized()) {
            if (!session.isPlus()) {
                launchPurchaseFlow()
            } else {
                showFragmentToastRes(R.string.plus_billing_error_already_active)
            }
        } else {
            showScreen(AuthFragment.newInstance(true))
        }
    }

    private fun onPreferencesClick(view: View) {
        showScreen(PreferencesPlusFragment())
    }

    private fun onAgreementClick(view: View) {
        // Both legal links are built by appending a path to configuration.hostUrl and open in
        // Chrome Custom Tabs.
        requireActivity().openLink(configuration.hostUrl + "/agreement", LinkAction.CHROME_CUSTOM_TABS)
    }

    private fun onTermsClick(view: View) {
        requireActivity().openLink(configuration.hostUrl + "/terms", LinkAction.CHROME_CUSTOM_TABS)
    }

    // Google Billing
    private var billingClient: BillingClient? = null

    /**
     * A dropped service connection is restarted through ensureBillingConnection, which only
     * reconnects while a client exists and is not ready. On successful setup the SKU details are
     * requested and owned purchases are re-read, so a subscription bought earlier is processed
     * again on each connection.
     */
    private val billingStateListener = object : BillingClientStateListener {
        override fun onBillingServiceDisconnected() {
            ensureBillingConnection()
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    querySkuDetails()
                    queryPurchases()
                }

                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                    showFragmentToastRes(R.string.plus_billing_error_service_unavailable)
                }

                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    showFragmentToastRes(R.string.plus_billing_error_billing_pay)
                }

                else -> {
                    Timber.a(billingResult.debugMessage)
                }
            }
        }
    }

    /**
     * Only runs when the subscriptions feature check passes. Purchases are read synchronously for
     * the SUBS type into a set, so duplicates collapse; a null client or null list yields an empty
     * set, which processPurchases handles as a no-op.
     */
    private fun queryPurchases() {
        if (isSubscriptionSupported2()) {
            val out = HashSet<Purchase>()

            val subsResult = billingClient?.queryPurchases(BillingClient.SkuType.SUBS)
            subsResult?.purchasesList?.let { out.addAll(it) }

            processPurchases(out)
        }
    }

    /**
     * Keyed by SKU string; filled by querySkuDetails and read by launchPurchaseFlow, which does
     * nothing while this map is empty.
     */
    private val skuDetailsMap = HashMap<String, SkuDetails>()

    private fun querySkuDetails() {
        // The SKU name comes from resources, which need an attached fragment, so the query is
        // skipped when detached or when the view is gone.
        if (activity == null || context == null || _binding == null) return

        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(
                resources.getString(R.string.plus_paid_subscription_name)
            ))
            .setType(BillingClient.SkuType.SUBS)
            .build()

        // The result arrives asynchronously and may land after onDestroyView, hence the _binding
        // check before anything is stored.
        billingClient?.querySkuDetailsAsync(skuDetailsParams) { billingResult, skuDetailsList ->
            if (_binding == null) {
                return@querySkuDetailsAsync
            }

            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    skuDetailsList?.forEach {
                        skuDetailsMap[it.sku] = it
                    }
                }

                else -> {
                    Timber.a(billingResult.debugMessage)
                }
            }
        }
    }


    /**
     * Worked cases: (true, false) shows a clickable action with the spinner and settings hidden;
     * (true, true) shows the spinner and makes the action unclickable; (false, any) hides the
     * action and spinner and shows the settings button.
     */
    private fun updateActionButtons(showAction: Boolean, loading: Boolean) {
        binding.action.isClickable = !loading
        binding.action.isFocusable = !loading

        val actionToShow = binding.actionProgress
        val actionToGone = binding.actionSettings

        actionToShow.visibility = if (!showAction || !loading) View.GONE else View.VISIBLE
        actionToGone.visibility = if (showAction) View.GONE else View.VISIBLE
        binding.action.visibility = if (showAction) View.VISIBLE else View.GONE

    }

    /**
     * The subscriber layout applies only when the user is both authorized and subscribed; it shows
     * avatar and name and hides the marketing titles, rules links and blur. Both gradients are
     * rebuilt on every call, and the action button is shown only to non-subscribers.
     */
    private fun updateHeader() {
        val subsite = session.currentSubsite()

        val isShowPlusInfo = session.isAuthorized() && session.isPlus()
        if (isShowPlusInfo) {
            val path = subsite?.path()
            // Picasso rejects an empty path, so a non-empty URL is passed instead and the circle
            // placeholder covers a failed load.
            Picasso.get()
                .load(if (path.isNullOrEmpty()) "http://null" else path)
                .resize(64.dpToPx(requireContext()), 64.dpToPx(requireContext()))
                .centerCrop()
                .placeholder(R.drawable.osnova_common_circle_placeholder)
                .error(R.drawable.osnova_common_circle_placeholder)
                .into(binding.userInfoAvatar)
            binding.userInfoName.text = subsite?.name()
        }

        binding.userInfoContainer.isVisible = isShowPlusInfo
        binding.title.isGone = isShowPlusInfo
        binding.titlePlus.isGone = isShowPlusInfo
        binding.subtitle.isGone = isShowPlusInfo
        binding.rulesTermsLayout.isVisible = !isShowPlusInfo
        binding.actionBlurBackground.setBlurEnabled(!isShowPlusInfo)

        // Background
        val backgroundDrawable = DrawableHelper.createGradient(
            requireContext(), GradientDrawable.Orientation.BOTTOM_TOP,
            ContextCompat.getColor(requireContext(), R.color.osnova_theme_skins_ArticleBlocksWidgetsBackground),
            Color.TRANSPARENT
        ).build()
        binding.backgroundGradient.background = backgroundDrawable

        // Button Background
        val actionBackgroundDrawable = DrawableHelper.createGradient(
            requireContext(), GradientDrawable.Orientation.LEFT_RIGHT,
            ContextCompat.getColor(requireContext(), R.color.osnova_theme_skins_PlusButtonActionGradient1),
            ContextCompat.getColor(requireContext(), R.color.osnova_theme_skins_PlusButtonActionGradient2),
            ContextCompat.getColor(requireContext(), R.color.osnova_theme_skins_PlusButtonActionGradient3)
        ).build()
        binding.actionBackground.background = actionBackgroundDrawable

        updateActionButtons(!isShowPlusInfo, false)
    }

    /**
     * USER_CANCELED and other unlisted codes fall into the last branch and clear the loading
     * state. ITEM_ALREADY_OWNED re-reads purchases so the owned subscription is processed, while
     * SERVICE_DISCONNECTED only reconnects and leaves loading as it was.
     */
    private val purchasesListener = PurchasesUpdatedListener { billingResult, list ->
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (list != null) handlePurchases(list)
            }

            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                plusModel.loadingState().setLiveDataValue(false)
                Timber.a("developer error: " + billingResult.debugMessage)
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                plusModel.loadingState().setLiveDataValue(false)
                queryPurchases()
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                ensureBillingConnection()
            }

            else -> {
                plusModel.loadingState().setLiveDataValue(false)
                Timber.a(billingResult.debugMessage)
            }
        }
    }

    /**
     * Each purchase is handed to PlusModel together with the current client; a null list does
     * nothing.
     */
    private fun handlePurchases(purchases: List<Purchase>?) {
        if (purchases != null) {
            for (purchase in purchases) {
                plusModel.handlePurchase(billingClient, purchase)
            }
        }
    }

    /**
     * Runs on a fresh CoroutineScope with its own Job, so the work is not cancelled with the
     * fragment. Only PURCHASED entries with a valid signature survive; each is then consumed if
     * purchase.h() matches the subscription SKU name, otherwise acknowledged.
     */
    private fun processPurchases(purchases: Set<Purchase>) = CoroutineScope(Job() + Dispatchers.b()).launch {
        val validPurchases = HashSet<Purchase>(purchases.size)

        purchases.forEach { purchase ->
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                if (isPurchaseValid(purchase)) {
                    validPurchases.add(purchase)
                }
            } else {
                purchase.purchaseState
            }
        }

        val consumables = ArrayList<Purchase>()
        val nonConsumables = ArrayList<Purchase>()

        for (purchase in validPurchases) {
            if (listOf(getString(R.string.plus_paid_subscription_name)).contains(purchase.h())) {
                consumables.add(purchase)
            } else {
                nonConsumables.add(purchase)
            }
        }

        consumePurchases(consumables)
        acknowledgePurchases(nonConsumables)
    }

    /**
     * Each consume call is asynchronous and independent; only failures are logged, and nothing is
     * retried.
     */
    private fun consumePurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient?.consumeAsync(consumeParams) { billingResult, purchaseToken ->
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // consumed
                    }

                    else -> {
                        Timber.a(billingResult.debugMessage)
                    }
                }
            }
        }
    }

    /**
     * Same pattern as consumePurchases, using acknowledgePurchase per purchase token; failures are
     * only logged.
     */
    private fun acknowledgePurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient?.acknowledgePurchase(acknowledgeParams) { billingResult ->
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // acknowledged
                    }

                    else -> {
                        Timber.a(billingResult.debugMessage)
                    }

                }
            }
        }
    }

    /**
     * An empty skuDetailsMap means details have not loaded yet, so the tap is ignored without
     * touching the loading state. From here on loading is true, and purchasesListener clears it on
     * non-OK results.
     */
    private fun launchPurchaseFlow() {
        val response = billingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        val skuDetails: SkuDetails

        if (skuDetailsMap.isEmpty()) {
            return
        } else {
            plusModel.loadingState().setLiveDataValue(true)
        }

        // The elvis return leaves the method when the subscription SKU has no cached details, so
        // skuDetails is always assigned past this point.
        skuDetailsMap[resources.getString(R.string.plus_paid_subscription_name)].let { details ->
            skuDetails = details ?: return
        }

        if (activity == null) return

        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()

        // Opens the Play purchase UI; the actual outcome is delivered later to purchasesListener.
        val result = billingClient?.launchBillingFlow(requireActivity(), flowParams)
        result?.responseCode
        result?.debugMessage
    }

    @Throws(IOException::class)
    private fun verifyPurchaseData(signedData: String, signature: String): Boolean {
        val publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlyN9iBbSRnSwwIGVE14sXT95KjJT6rE1sGqXNCW79HVCSLzOmamcI+P8TmYuJQE+bqVDJTZK8TMb5X0Cgeyk6zSzJT2WTKJ8ym3gguW7t+hh76cDYhpdfEI8B3sSQKPorWQ01BfeJnL3bSFFQKu6FSZG0ALApaJkgFrOX7qflBYOyHNgHd2bA47c5J2Dqy3WuMasDoA7HP1RtMNisq07F7nJuEMuGLnO9MEDftaD24VPIi2BJSlgoVJO8osddk4r5eRcXQ+rGTppyymHDs6JvJy9LF9MuLac4sV/Jwu4t7GZfFxYSNXEs5q6idCVjnUQYymWwIS95aQ/8eAP+0p9zwIDAQAB"
        return if (signedData.isNotEmpty() && signature.isNotEmpty()) {
            verifySignature(decodePublicKey(publicKey), signedData, signature)
        } else false
    }

    @Throws(IOException::class)
    private fun decodePublicKey(encodedPublicKey: String): PublicKey {
        try {
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            throw IOException("Invalid key specification: $e")
        }
    }

    /**
     * A signature that is not valid Base64 returns false. The payload is hashed as UTF-8 bytes,
     * the Kotlin toByteArray default, and checked with SHA1withRSA; an unusable key or malformed
     * signature returns false, and only a missing algorithm throws.
     */
    private fun verifySignature(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes: ByteArray
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT)
        }
        catch (e: IllegalArgumentException) {
            return false
        }

        try {
            val signatureAlgorithm = Signature.getInstance("SHA1withRSA")
            signatureAlgorithm.initVerify(publicKey)
            signatureAlgorithm.update(signedData.toByteArray())
            return signatureAlgorithm.verify(signatureBytes)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            return false
        } catch (e: SignatureException) {
            return false
        }
    }

    private fun isPurchaseValid(purchase: Purchase): Boolean {
        // The purchase's original JSON is the exact signed payload, so it must be verified
        // unchanged.
        return verifyPurchaseData(purchase.originalJson, purchase.signature)
    }

    /**
     * Returns true only on OK. A disconnected service triggers a reconnect and returns false for
     * this call; a null client gives a null code, which falls into the logging branch.
     */
    private fun isSubscriptionSupported2(): Boolean {
        var succeeded = false
        val billingResult = billingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        when (billingResult?.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                ensureBillingConnection()
            }
            BillingClient.BillingResponseCode.OK -> {
                succeeded = true
            }
            else -> {
                Timber.a("isSubscriptionSupported() error: " + billingResult?.debugMessage)
            }
        }
        return succeeded
    }

    /**
     * Returns true only when it actually started a connection, and false when there is no client
     * or it is already ready.
     */
    private fun ensureBillingConnection(): Boolean {
        if (billingClient != null && !billingClient!!.isReady) {
            billingClient?.startConnection(billingStateListener)
            return true
        }
        return false
    }

    // Fragment lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // The client is created with the activity, routes all purchase updates to
        // purchasesListener and enables pending purchases before connecting.
        super.onCreate(savedInstanceState)

        billingClient = BillingClient.newBuilder(requireActivity())
            .setListener(purchasesListener)
            .enablePendingPurchases()
            .build()

        ensureBillingConnection()
    }

    override fun onDestroy() {
        // The connection is only ended if it reached the ready state.
        if (billingClient != null && billingClient!!.isReady) {
            billingClient?.endConnection()
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clearing this lets async billing callbacks detect that the view is gone.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentPlusBinding.bind(view)
        WCompatUtil.Builder(view, binding.root, binding.toolbar).build()

        binding.toolbar.let {
            it.setTitleText(titleText)
            // Tapping the toolbar scrolls the content back to the top.
            it.setOnClickListener { binding.scrollContainer.fullScroll(View.FOCUS_UP) }
            it.setNavigationIconClickListener { navigateBack() }
        }

        binding.action.setOnClickListener(this::onSubscribeClick)
        binding.actionSettings.setOnClickListener(this::onPreferencesClick)
        binding.agreementButton.setOnClickListener(this::onAgreementClick)
        binding.termsButton.setOnClickListener(this::onTermsClick)

        binding.scrollContainer.setOnScrollChangeListener(
            object: NestedScrollView.OnScrollChangeListener {
                private var lastAlpha: Float = -1f

                override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    // Example: a 2000px child in a 1000px viewport gives maxScroll 1000; at
                    // scrollY 850 percent is 85 and alpha is 15 * 3.333 / 100 = 0.5, reaching 0 at
                    // the bottom. If the content fits, maxScroll is 0, percent becomes NaN, the
                    // comparison fails, and alpha stays 1.
                    val maxScroll: Int = (v.getChildAt(0).measuredHeight - v.measuredHeight)
                    val percent: Float = (100f / maxScroll) * scrollY
                    var alpha: Float

                    // Fade the background out over the last 30% of the scroll range
                    if (percent > 70) {
                        alpha = (100-percent)*3.3333333f/100
                    } else {
                        alpha = 1f
                    }

                    // lastAlpha starts at -1, so the first callback always applies alpha; later
                    // calls write only on change.
                    if (lastAlpha < 0 || lastAlpha!=alpha) {
                        binding.backgroundGradient.alpha = alpha
                        lastAlpha = alpha
                    }

                    // The toolbar divider appears as soon as the content has moved off the top.
                    binding.toolbar.setDivider(scrollY > 0)
                }
            }
        )

        // Update UI
        updateHeader()

        // Observe model
        observeModel(plusModel)

        // Get state updates
        plusModel.loadingState().observe(viewLifecycleOwner, EventObserver {
            // Loading events always keep the action visible and only toggle its spinner and
            // clickability.
            updateActionButtons(true, it)
        })

        // Get events
        plusModel.getEvents().observe(viewLifecycleOwner, EventObserver {
            (requireActivity() as? ActivityPlusCallback)?.onPlusChanged(true)

            // A model event marks the subscription as active, redraws the header from the session
            // and celebrates with confetti.
            plusActive = true
            updateHeader()
            showKonfetti()
        })

        // progressState switches the whole state view between its progress and content modes.
        plusModel.progressState().observe(viewLifecycleOwner) {
            if (it) {
                binding.stateView.showProgress()
            } else {
                binding.stateView.showContent()
            }
        }
    }

    private fun showKonfetti() {
        val rootView = requireActivity().window.decorView as FrameLayout
        rootView.addView(konfettiView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        konfettiView.build()
            .addColors(konfettiColors)
            .setDirection(0.0, 359.0)
            .setSpeed(4f, 7f)
            .setTimeToLive(4000L)
            .addShapes(Shape.Square, Shape.Circle)
            .setPosition(-50f, rootView.width.toFloat() + 50f, -50f, -50f)
            .streamFor(90, 5000L)
    }
}
