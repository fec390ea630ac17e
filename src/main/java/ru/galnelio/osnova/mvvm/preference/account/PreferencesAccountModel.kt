/*
 * Backs the account settings screen. It loads the user's subsite credentials and Plus subscription
 * state, combines them with the nickname flow, and rebuilds a flat list of ListItem rows into
 * items whenever any of the three changes. Row taps and switch toggles return through two listener
 * objects keyed by ScreenItems names, and become navigation, dialogs, snackbars or one-off
 * PreferencesAccountEvent emissions for the fragment to act on. Google and Apple linking run
 * through SocialsCallbacks: the fragment starts the sign-in, and the success handlers registered
 * at init call the link use case and then reload credentials. Dialog results come back as Bundles
 * keyed by the enum names sent when each dialog was opened.
 */
package ru.galnelio.osnova.mvvm.preference.account

import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.OAuthProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_configuration.BuildConfiguration
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.context.ThemeResourcesProvider
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.text.createText
import ru.galnelio.domain_user.usecase.GetMyAccountNicknameFlowUseCase
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_subscriptions_impl.usecase.CancelPlusSubscriptionUseCase
import ru.galnelio.feature_subscriptions_impl.usecase.GetPlusSubscriptionInfoUseCase
import ru.galnelio.feature_subscriptions_impl.usecase.UpdatePlusSubscriptionInfoUseCase
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.dialogs.MessageDialog
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.models.SubsiteCredentialsModel
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.Credentials
import ru.galnelio.osnova.modules.auth.Socials
import ru.galnelio.osnova.mvvm.preference.account.ktx.appleCredential
import ru.galnelio.osnova.mvvm.preference.account.ktx.emailCredential
import ru.galnelio.osnova.mvvm.preference.account.ktx.googleCredential
import ru.galnelio.osnova.mvvm.preference.account.ktx.subscriptionText
import ru.galnelio.osnova.mvvm.preference.account.ktx.withoutSocial
import ru.galnelio.osnova.mvvm.preference.account.subscriptionDialog.SubscriptionPlusEditParam
import ru.galnelio.osnova.sdk.model.error.getAsApi3Exception
import ru.galnelio.osnova.theme.R as ThemeR
import ru.galnelio.osnova.Either as ApiEither
import ru.galnelio.osnova.usecase.Either
import ru.galnelio.osnova.usecase.valueOrNull
import ru.galnelio.osnova.usecase.auth.ChangePasswordUseCase
import ru.galnelio.osnova.usecase.auth.SocialLinkUseCase
import ru.galnelio.osnova.usecase.auth.SocialUnlinkUseCase
import ru.galnelio.osnova.usecase.auth.TerminateAllSessionsUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteCredentialsUseCase
import ru.galnelio.osnova.util.SocialsCallbacks
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.entity.EntityListener
import ru.galnelio.osnova.view.listitem.entity.SummaryTextEntityListItem
import ru.galnelio.osnova.view.listitem.entity.TextEntityListItem
import ru.galnelio.osnova.view.listitem.entity.TextImageEntityListItem
import ru.galnelio.osnova.view.listitem.entity.TextSwitchEntityListItem

/**
 * Snackbar, navigation and screen-hit behaviour are delegated to the injected objects, so calls
 * below such as navigate, emit and showSnackbar go through them. The injected context is the
 * application context and is used here only for strings and resources; activity-bound work
 * receives an activity or context argument instead.
 */
@HiltViewModel
class PreferencesAccountModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val auth: Auth,
    private val socialLinkUseCase: SocialLinkUseCase,
    private val socialUnlinkUseCase: SocialUnlinkUseCase,
    private val buildConfiguration: BuildConfiguration,
    private val flavorConfiguration: FlavorConfiguration,
    private val analyticsManager: AnalyticsManager,
    private val terminateAllSessionsUseCase: TerminateAllSessionsUseCase,
    private val subsiteCredentialsUseCase: SubsiteCredentialsUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val cancelPlusSubscriptionUseCase: CancelPlusSubscriptionUseCase,
    private val getPlusSubscriptionUseCase: GetPlusSubscriptionInfoUseCase,
    private val updatePlusSubscriptionInfoUseCase: UpdatePlusSubscriptionInfoUseCase,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    private val themeResourcesProvider: ThemeResourcesProvider,
    getMyAccountNicknameFlowUseCase: GetMyAccountNicknameFlowUseCase,
    snackbarDelegate: SnackbarDelegate,
    private val navigationEventBus: NavigationEventBus,
    screenTimeSpentDelegate: ScreenHitDelegate
) : ViewModel(), SnackbarDelegate by snackbarDelegate,
    NavigationEventBus by navigationEventBus,
    ScreenHitDelegate by screenTimeSpentDelegate {

    /**
     * Rendered rows. The list starts empty and is only filled once buildScreenItems has both
     * credentials and subscription state.
     */
    private val mutableItems = MutableStateFlow(listOf<ListItem>())
    val items = mutableItems.asStateFlow()

    /**
     * One-off events with no replay: an event emitted while nothing is collecting is dropped, not
     * kept for a later collector.
     */
    private val mutableEvents = MutableSharedFlow<PreferencesAccountEvent>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Starts true and is cleared once the init load finishes, whether or not the loads succeeded.
     */
    private val mutableProgressVisible = MutableStateFlow(true)
    val progressVisible = mutableProgressVisible.asStateFlow()

    /**
     * True only while a social link request started from onSocialAuthorize is in flight.
     */
    private val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    /**
     * Holds the Google and Apple sign-in callbacks; observeSocialCallbacks installs their success
     * and failure handlers during init.
     */
    private val socialsCallbacks = SocialsCallbacks()

    private val firebaseAuth = FirebaseAuth.getInstance()

    /**
     * Null until the first load, and null again whenever the use case result is not a
     * SubscriptionState. While it is null, the list is not rebuilt and subscription taps are
     * ignored.
     */
    private val mutableSubscriptionState = MutableStateFlow<GetPlusSubscriptionInfoUseCase.SubscriptionState?>(null)

    /**
     * Null until updateUserSubsiteCredentials succeeds. Unlinking replaces it with a copy that
     * lacks the removed social, which makes combine rebuild the list.
     */
    private val mutableCredentials = MutableStateFlow<SubsiteCredentialsModel?>(null)

    /**
     * A failed nickname result maps to an empty string. Eagerly starts collection at construction,
     * so combine has a value from the start.
     */
    private val nickname = getMyAccountNicknameFlowUseCase.executeFlow(Unit)
        .map { it.getOrDefault("") }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * @param bundle - result [Bundle] of [MessageDialog], keyed by [MessageDialogBundleKey] names
     */
    fun handleBundleMessageDialogResult(bundle: Bundle) {
        // Every key in the result is checked. Keys that match no MessageDialogBundleKey name are
        // skipped, and so is the password-success key, which needs no follow-up.
        bundle.keySet().forEach { key ->
            when (MessageDialogBundleKey.entries.firstOrNull { it.name == key }) {
                MessageDialogBundleKey.SIGN_OUT -> bundle.handleMessageDialogButton(key)
                MessageDialogBundleKey.CHANGE_PASSWORD_SUCCESS -> Unit
                null -> Unit
            }
        }
    }

    /**
     * @param bundle - result [Bundle] of [WarningDialog], keyed by [WarningDialogBundleKey] names
     */
    fun handleWarningDialogResult(bundle: Bundle) {
        // Only the terminate-sessions key has a follow-up; all other keys are ignored.
        bundle.keySet().forEach { key ->
            when (WarningDialogBundleKey.entries.firstOrNull { it.name == key }) {
                WarningDialogBundleKey.TERMINATE_ALL_SESSIONS -> bundle.handleWarningDialogButton(key)
                null -> Unit
            }
        }
    }


    /**
     * Row taps arrive with the key given when the row was built, which is a ScreenItems name.
     * Handling runs on the main dispatcher because most branches navigate.
     */
    private val entityListener = object : EntityListener {
        override fun onEntityClick(entityKey: String) {
            viewModelScope.launch(Dispatchers.Main) {
                // Section titles, switch rows and unknown keys have no tap action and fall through
                // to the else branch.
                when (ScreenItems.findByName(entityKey)) {
                    ScreenItems.EMAIL -> openSubsiteCredentials()
                    ScreenItems.NICKNAME -> openMainGraph()
                    ScreenItems.SUBSCRIPTION_PLUS -> handleSubscriptionClick()
                    ScreenItems.CHANGE_PASSWORD -> changePassword()
                    ScreenItems.SIGN_OUT -> openSignOutDialog()
                    ScreenItems.TERMINATE_ALL_SESSIONS -> openTerminateSessionsDialog()
                    ScreenItems.REMOVE_ACCOUNT -> openDeleteAccount()
                    else -> Unit
                }
            }
        }
    }

    /**
     * Handles switch changes for the Google and Apple rows: checked starts a link flow and
     * unchecked unlinks. Plain taps on these rows do nothing.
     */
    private val toggleEntityListener = object : TextSwitchEntityListItem.Listener {
        override fun onSwitchChanged(entityKey: String, isChecked: Boolean) {
            when (ScreenItems.findByName(entityKey)) {
                ScreenItems.GOOGLE_SWITCH -> setCredentialSwitch(isChecked, this@PreferencesAccountModel, Credentials.GOOGLE)
                ScreenItems.APPLE_SWITCH -> setCredentialSwitch(isChecked, this@PreferencesAccountModel, Credentials.APPLE)
                else -> Unit
            }
        }

        override fun onEntityClick(entityKey: String) = Unit
    }

    /**
     * Needs both credentials and subscription state. While either is null it returns without
     * emitting, so items keeps its previous list. It is called from combine with the latest
     * nickname.
     */
    private suspend fun buildScreenItems(nickname: String) {
        val credentials = mutableCredentials.value ?: return
        val subscriptionState = mutableSubscriptionState.value ?: return
        val spaceBig = SpaceListItem(SpaceListItem.Data(8))
        val mainSectionTitleEntity = SummaryTextEntityListItem(
            SummaryTextEntityListItem.Data(
                ScreenItems.TITLE_MAIN_SECTION.name,
                R.string.g5,
                dynamicColors = dynamicColors
            )
        )
        // Shows the email login, or a fallback string when no email credential exists.
        val emailEntity = TextEntityListItem(
            TextEntityListItem.Data(
                ScreenItems.EMAIL.name,
                R.string.a5,
                subtitleText = emailCredential(credentials)?.login ?: context.getString(R.string.p4),
                listener = entityListener
            )
        )
        // The nickname subtitle is passed as a factory that produces the styled text from
        // buildNicknameText, not as plain text.
        val nicknameEntity = TextEntityListItem(
            TextEntityListItem.Data(
                ScreenItems.NICKNAME.name,
                R.string.l5,
                subtitleSpanFactory = { buildNicknameText(nickname) },
                listener = entityListener
            )
        )
        val subscriptionEntity = TextEntityListItem(
            TextEntityListItem.Data(
                ScreenItems.SUBSCRIPTION_PLUS.name,
                R.string.q5,
                subtitleText = subscriptionText(subscriptionState, context),
                listener = entityListener
            )
        )
        val spaceMedium2 = SpaceListItem(SpaceListItem.Data(16))
        val authTitleEntity = SummaryTextEntityListItem(
            SummaryTextEntityListItem.Data(
                ScreenItems.TITLE_AUTH_SECTION.name,
                R.string.W5,
                dynamicColors = dynamicColors
            )
        )
        // The Google row is omitted when Google sign-in is disabled in the build, and
        // listOfNotNull below drops the null. The switch is on exactly when a Google credential
        // exists.
        val googleEntity = if (!buildConfiguration.isGoogleSignInDisabled()) {
            TextSwitchEntityListItem(
                TextSwitchEntityListItem.Data(
                    ScreenItems.GOOGLE_SWITCH.name,
                    ThemeR.drawable.c2,
                    titleRes = R.string.b5,
                    subTitleText = googleCredential(credentials)?.name,
                    isSwitched = googleCredential(credentials) != null,
                    dynamicColors = dynamicColors,
                    isPreventUserToggle = false,
                    listener = toggleEntityListener
                )
            )
        } else null
        // The Apple row is present in every build. Its switch state and subtitle come from the
        // Apple credential, if there is one.
        val appleEntity = TextSwitchEntityListItem(
            TextSwitchEntityListItem.Data(
                ScreenItems.APPLE_SWITCH.name,
                ThemeR.drawable.N0,
                titleRes = R.string.R4,
                subTitleText = appleCredential(credentials)?.name,
                isSwitched = appleCredential(credentials) != null,
                dynamicColors = dynamicColors,
                isPreventUserToggle = false,
                listener = toggleEntityListener
            )
        )
        val spaceMedium3 = SpaceListItem(SpaceListItem.Data(16))
        val securityTitleEntity = SummaryTextEntityListItem(
            SummaryTextEntityListItem.Data(
                ScreenItems.TITLE_SECURITY_SECTION.name,
                R.string.o5,
                dynamicColors = dynamicColors
            )
        )
        val changePasswordItem = TextImageEntityListItem(
            TextImageEntityListItem.Data(
                ScreenItems.CHANGE_PASSWORD.name,
                ThemeR.drawable.n0,
                titleRes = R.string.V4,
                listener = entityListener
            )
        )
        val terminateAllSessionsItem = TextImageEntityListItem(
            TextImageEntityListItem.Data(
                ScreenItems.TERMINATE_ALL_SESSIONS.name,
                ThemeR.drawable.x,
                titleRes = R.string.n5,
                subTitleRes = R.string.m5,
                listener = entityListener
            )
        )
        val spaceMedium4 = SpaceListItem(SpaceListItem.Data(16))
        val deleteAccountEntity = TextImageEntityListItem(
            TextImageEntityListItem.Data(
                ScreenItems.REMOVE_ACCOUNT.name,
                ThemeR.drawable.s1,
                titleRes = R.string.W4,
                listener = entityListener
            )
        )
        val signOutItem = TextImageEntityListItem(
            TextImageEntityListItem.Data(
                ScreenItems.SIGN_OUT.name,
                ThemeR.drawable.N,
                Color.Resource(ThemeR.color.B0),
                Color.Resource(ThemeR.color.B0),
                R.string.s,
                listener = entityListener
            )
        )
        // The order of this list is the display order.
        mutableItems.emit(
            listOfNotNull(
                spaceBig,
                mainSectionTitleEntity,
                emailEntity,
                nicknameEntity,
                subscriptionEntity,
                spaceMedium2,
                authTitleEntity,
                googleEntity,
                appleEntity,
                spaceMedium3,
                securityTitleEntity,
                changePasswordItem,
                terminateAllSessionsItem,
                spaceMedium4,
                deleteAccountEntity,
                signOutItem
            )
        )
    }

    /**
     * Formats the string with the page link and the nickname, then colors only the link. Example:
     * if the link is 15 characters long and first appears at index 11 of the formatted text, the
     * span covers indices 11 to 26. It returns an immutable copy of the builder.
     */
    private fun buildNicknameText(nickname: String): Spanned {
        val builder = SpannableStringBuilder()
        val link = "${flavorConfiguration.domain()}/$nickname"
        val text = context.getString(R.string.k5, link, nickname)
        builder.append(text)
        val nameIndexStart = text.indexOf(link)
        val nameIndexEnd = nameIndexStart + link.length
        val color = themeResourcesProvider.getColor(ThemeR.color.E0)
        builder.setSpan(ForegroundColorSpan(color), nameIndexStart, nameIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return SpannedString(builder)
    }

    /**
     * On success the credentials flow is replaced, which triggers a rebuild. On failure a snackbar
     * is shown and the previous value stays.
     */
    private suspend fun updateUserSubsiteCredentials() {
        when (val either = subsiteCredentialsUseCase(Unit)) {
            is Either.Success<*> -> mutableCredentials.value = either.value as SubsiteCredentialsModel?
            is Either.Failure -> emit(either.exception.convertToSnackbarData(context, R.string.X2))
        }
    }

    /**
     * Forwards every activity result to the Google callback without filtering by request code. The
     * return value is always false.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        socialsCallbacks.googleCallback.getCallback().invoke(requestCode, resultCode, data)
        return false
    }

    /**
     * Starts the Google sign-in activity from the fragment, so the result is delivered to that
     * fragment. When there is no client or intent, Play Services shows its error dialog for the
     * current availability status; getErrorDialog returns null when there is nothing to show.
     */
    fun signInWithGoogle(context: Context, fragment: PreferencesAccountFragment, activity: FragmentActivity) {
        val signInClient = socialsCallbacks.getGoogleSignInClient(context, activity, flavorConfiguration.googleClientId())
        val signInIntent = signInClient?.signInIntent
        if (signInIntent != null) {
            fragment.startActivityForResult(signInIntent, 8800)
            return
        }
        val googleApi = GoogleApiAvailability.getInstance()
        googleApi.getErrorDialog(activity, googleApi.isGooglePlayServicesAvailable(context), 9000)?.show()
    }

    /**
     * Runs the Firebase OAuth flow for Apple in the given activity. A result with a credential
     * goes to the Apple callback together with the display name, or an empty name. A result
     * without a credential does nothing, and a failure shows an error snackbar.
     */
    fun signInWithApple(activity: FragmentActivity) {
        val provider = OAuthProvider.newBuilder("apple.com").build()
        firebaseAuth.startActivityForSignInWithProvider(activity, provider)
            .addOnSuccessListener { result ->
                result.credential?.let { credential ->
                    socialsCallbacks.appleCallback.getCallback().invoke(
                        credential,
                        result.user?.displayName.orEmpty()
                    )
                }
            }
            .addOnFailureListener {
                viewModelScope.launch { showSnackbarResource(R.string.e3) }
            }
    }

    /**
     * Installs the handlers once, from init; sign-in results reach onSocialAuthorize through them.
     * Both socials share the same failure snackbar.
     */
    private fun observeSocialCallbacks() {
        // The callbacks are plain functions, so each handler launches a coroutine on
        // viewModelScope to call suspend code.
        fun authorize(social: Socials, token: String?, appleUserName: String? = null) {
            viewModelScope.launch {
                onSocialAuthorize(social, token, appleUserName)
            }
        }

        fun showAuthorizeError() {
            viewModelScope.launch {
                showSnackbarResource(R.string.e3)
            }
        }

        socialsCallbacks.googleCallback.apply {
            setSuccessCallback { token, _ -> authorize(Socials.GOOGLE, token) }
            setFailureCallback(::showAuthorizeError)
        }
        socialsCallbacks.appleCallback.apply {
            setSuccessCallback { token, appleUserName -> authorize(Socials.APPLE, token, appleUserName) }
            setFailureCallback(::showAuthorizeError)
        }
    }

    /**
     * A null token means sign-in gave nothing to link, so only the error is shown and loading is
     * never raised.
     */
    private suspend fun onSocialAuthorize(social: Socials, token: String?, appleUserName: String?) {
        if (token == null) {
            showSnackbarResource(R.string.e3)
            return
        }
        // Loading brackets the request. linkSocialByToken reports its own failures, so loading is
        // cleared after both success and failure.
        mutableLoading.emit(true)
        linkSocialByToken(social.socialName, token, appleUserName)
        mutableLoading.emit(false)
    }

    /**
     * On success the whole credentials model is reloaded from the server rather than patched
     * locally, so the switch reflects server state.
     */
    private suspend fun linkSocialByToken(socialType: String, token: String, appleUserName: String?) {
        val params = SocialLinkUseCase.Params(socialType, token)
        when (val either = socialLinkUseCase(params)) {
            is ApiEither.Success -> updateUserSubsiteCredentials()
            is ApiEither.Failure -> {
                val error = either.exception
                emit(error.convertToSnackbarData(context, R.string.X2))
            }
        }
    }

    /**
     * Looks up the linked credential for the social and unlinks it. If credentials are not loaded,
     * or that social has no credential, nothing is sent. A missing id becomes an empty string.
     */
    private fun unlinkSocial(credentials: Credentials) {
        viewModelScope.launch {
            val credentialsModel = mutableCredentials.value ?: return@launch
            when (credentials) {
                Credentials.GOOGLE -> googleCredential(credentialsModel)?.let { unlinkSocial(it.id.orEmpty(), Socials.GOOGLE.socialName) }
                Credentials.APPLE -> appleCredential(credentialsModel)?.let { unlinkSocial(it.id.orEmpty(), Socials.APPLE.socialName) }
                Credentials.EMAIL, Credentials.NONE -> Unit
            }
        }
    }

    /**
     * The request carries only the social type. socialId is used only to drop the matching entry
     * from the local model on success, which avoids a full reload.
     */
    private suspend fun unlinkSocial(socialId: String, socialType: String) {
        val params = SocialUnlinkUseCase.Params(socialType)
        when (val either = socialUnlinkUseCase(params)) {
            is ApiEither.Success -> mutableCredentials.value = mutableCredentials.value?.withoutSocial(socialId)
            is ApiEither.Failure -> {
                val error = either.exception
                emit(error.convertToSnackbarData(context, R.string.X2))
            }
        }
    }

    /**
     * Both call sites pass this view model as model, so both branches act on the current instance.
     */
    private fun setCredentialSwitch(checked: Boolean, model: PreferencesAccountModel, credentials: Credentials) {
        if (checked) {
            model.linkSocialByCredentials(credentials)
        } else {
            model.unlinkSocial(credentials)
        }
    }

    /**
     * Opens the nickname editor by destination id with no arguments.
     */
    private suspend fun openMainGraph() {
        navigate(ScreenData.ById(R.id.nicknameEditorFragment, null))
    }

    /**
     * Passes the current email login to the email screen. It passes null when credentials are not
     * loaded or have no email entry.
     */
    private suspend fun openSubsiteCredentials() {
        val email = mutableCredentials.value?.let { emailCredential(it)?.login }
        navigate(ScreenData.ByNavDirections(GraphsDirections.preferencesAccountEmail(email)))
    }

    /**
     * Logs the analytics event before navigating.
     */
    private suspend fun openDeleteAccount() {
        analyticsManager.logEvent("usersettings_deleteaccount_tap")
        navigate(ScreenData.ById(R.id.g8, null))
    }

    private suspend fun openSubscriptionEdit(param: SubscriptionPlusEditParam) {
        navigate(ScreenData.ByNavDirections(PreferencesAccountFragmentDirections.toSubscriptionPlusEdit(param)))
    }

    /**
     * The dialog result comes back under the SIGN_OUT name and is handled in
     * handleMessageDialogButton, where the first positive button signs out.
     */
    private suspend fun openSignOutDialog() {
        navigate(
            ScreenData.ByNavDirections(
                messageDialogDirections(
                    bundleKey = MessageDialogBundleKey.SIGN_OUT,
                    titleRes = R.string.f5,
                    messageRes = R.string.c5,
                    firstPositiveTextRes = R.string.d5,
                    secondPositiveTextRes = R.string.e5
                )
            )
        )
    }

    /**
     * The result returns under the TERMINATE_ALL_SESSIONS name, and handleWarningDialogButton runs
     * the termination when the negative button is chosen.
     */
    private suspend fun openTerminateSessionsDialog() {
        navigate(
            ScreenData.ByNavDirections(
                warningDialogDirections(
                    bundleKey = WarningDialogBundleKey.TERMINATE_ALL_SESSIONS,
                    titleRes = R.string.u5,
                    messageRes = R.string.t5.createText(),
                    positiveTextResId = R.string.s5,
                    negativeTextResId = R.string.r5
                )
            )
        )
    }

    /**
     * API 33 and newer use the typed getParcelable; older versions use the untyped call with a
     * safe cast. A missing or differently typed value returns without any action.
     */
    private fun Bundle.handleMessageDialogButton(key: String) {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(key, MessageDialog.PositiveButton::class.java)
        } else {
            @Suppress("DEPRECATION") getParcelable(key) as? MessageDialog.PositiveButton
        } ?: return
        when (result) {
            MessageDialog.PositiveButton.FIRST -> signOut()
            MessageDialog.PositiveButton.SECOND -> Unit
        }
    }

    private fun Bundle.handleWarningDialogButton(key: String) {
        val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(key, WarningDialog.Button::class.java)
        } else {
            @Suppress("DEPRECATION") getParcelable(key) as? WarningDialog.Button
        } ?: return
        // Only NEGATIVE terminates sessions; POSITIVE closes the dialog with no action.
        when (result) {
            WarningDialog.Button.POSITIVE -> Unit
            WarningDialog.Button.NEGATIVE -> terminateAllSessions()
        }
    }

    /**
     * The enum name becomes the dialog's bundle key, so handleBundleMessageDialogResult can match
     * the result back. A null second button text is passed through unchanged.
     */
    private fun messageDialogDirections(
        bundleKey: MessageDialogBundleKey,
        titleRes: Int,
        messageRes: Int,
        firstPositiveTextRes: Int,
        secondPositiveTextRes: Int? = null
    ): NavDirections {
        return PreferencesAccountFragmentDirections.toMessageDialog(
            data = MessageDialog.Data(
                bundleKey = bundleKey.name,
                titleRes = titleRes,
                messageRes = messageRes,
                firstPositiveTextRes = firstPositiveTextRes,
                secondPositiveTextRes = secondPositiveTextRes
            )
        )
    }

    /**
     * The enum name becomes the bundle key that handleWarningDialogResult matches. The message is
     * a Text, while the other labels are resource ids.
     */
    private fun warningDialogDirections(
        bundleKey: WarningDialogBundleKey,
        titleRes: Int,
        messageRes: Text,
        positiveTextResId: Int,
        negativeTextResId: Int
    ): NavDirections {
        return PreferencesAccountFragmentDirections.toWarningDialog(
            data = WarningDialog.Data(
                bundleKey.name,
                titleRes,
                messageRes,
                positiveTextResId,
                negativeTextResId
            )
        )
    }

    /**
     * Reloads credentials before showing the success snackbar. If the reload fails, its own
     * failure snackbar is shown as well.
     */
    fun onEditNicknameSuccess() {
        viewModelScope.launch {
            updateUserSubsiteCredentials()
            showSnackbarResource(R.string.Z4)
        }
    }

    /**
     * Logs the event, clears stored account info through auth, then emits NavigateUpToProfile. The
     * fragment only receives this event if it is collecting at that moment.
     */
    private fun signOut() {
        viewModelScope.launch {
            analyticsManager.logEvent("logout_clicked")
            auth.removeAccountInfo()
            mutableEvents.emit(PreferencesAccountEvent.NavigateUpToProfile)
        }
    }

    /**
     * Refreshes subscription info first and ignores that result, then reads the state. Any value
     * that is not a SubscriptionState, including a failure, sets the state to null.
     */
    fun updatePlusInfo() {
        viewModelScope.launch {
            updatePlusSubscriptionInfoUseCase(Unit)
            mutableSubscriptionState.value = getPlusSubscriptionUseCase(Unit).valueOrNull as? GetPlusSubscriptionInfoUseCase.SubscriptionState
        }
    }

    /**
     * The cancel result is not checked, and the state is reloaded either way. updatePlusInfo
     * starts its own coroutine, so this one ends without waiting for the reload.
     */
    fun cancelSubscription() {
        viewModelScope.launch {
            cancelPlusSubscriptionUseCase(Unit)
            updatePlusInfo()
        }
    }

    /**
     * Runs on the default dispatcher. On success, a message dialog with only an OK button opens
     * under the CHANGE_PASSWORD_SUCCESS key, whose result needs no action. On failure, a snackbar
     * appears.
     */
    fun changePassword() {
        viewModelScope.launch(Dispatchers.Default) {
            when (val either = changePasswordUseCase(Unit)) {
                is ApiEither.Success -> navigate(
                    ScreenData.ByNavDirections(
                        messageDialogDirections(
                            bundleKey = MessageDialogBundleKey.CHANGE_PASSWORD_SUCCESS,
                            titleRes = R.string.V4,
                            messageRes = R.string.Y4,
                            firstPositiveTextRes = android.R.string.ok
                        )
                    )
                )
                is ApiEither.Failure -> emit(either.exception.convertToSnackbarData(context, R.string.X2))
            }
        }
    }

    /**
     * Only a failure is shown to the user; success shows nothing.
     */
    private fun terminateAllSessions() {
        viewModelScope.launch {
            val either = terminateAllSessionsUseCase(Unit)
            either.exceptionOrNull()?.let { error ->
                emit(error.convertToSnackbarData(context, R.string.X2))
            }
        }
    }

    /**
     * Null snackbar entries are dropped before the snackbar is shown.
     */
    private suspend fun showSnackbarResource(textId: Int) {
        showSnackbar(context.createSnackbarItems(textId.createText()).filterNotNull())
    }

    /**
     * Active non-recurring and no-Plus states open the Plus screen. A null state, whether before
     * loading or after a failed read, does nothing.
     */
    private suspend fun handleSubscriptionClick() {
        when (mutableSubscriptionState.value) {
            is GetPlusSubscriptionInfoUseCase.SubscriptionState.ActiveNotRecurring,
            GetPlusSubscriptionInfoUseCase.SubscriptionState.NoPlus -> navigate(ScreenData.ById(R.id.plusFragment, null))
            // Apple recurring payments cannot be cancelled here, so the dialog only explains;
            // Google or site payments get the cancel button.
            GetPlusSubscriptionInfoUseCase.SubscriptionState.ActiveRecurringApplePayment ->
                openSubscriptionEdit(SubscriptionPlusEditParam(isShowNegativeButton = false, messageResId = R.string.B6))
            is GetPlusSubscriptionInfoUseCase.SubscriptionState.ActiveRecurringGoogleOrSitePayment ->
                openSubscriptionEdit(SubscriptionPlusEditParam(isShowNegativeButton = true, messageResId = R.string.C6))
            null -> Unit
        }
    }

    /**
     * Linking is driven by the fragment: these events ask it to start the sign-in flow, and the
     * result returns through SocialsCallbacks. Email and none have no link flow.
     */
    private fun linkSocialByCredentials(credentials: Credentials) {
        viewModelScope.launch {
            when (credentials) {
                Credentials.GOOGLE -> mutableEvents.emit(PreferencesAccountEvent.SignInWithGoogle)
                Credentials.APPLE -> mutableEvents.emit(PreferencesAccountEvent.SignInWithApple)
                Credentials.EMAIL, Credentials.NONE -> Unit
            }
        }
    }

    /**
     * These names serve as bundle keys for message dialog results.
     */
    private enum class MessageDialogBundleKey {
        CHANGE_PASSWORD_SUCCESS, SIGN_OUT
    }

    /**
     * These names serve as bundle keys for warning dialog results.
     */
    private enum class WarningDialogBundleKey {
        TERMINATE_ALL_SESSIONS
    }

    /**
     * The names are the row keys given to list items and reported back by the listeners, so
     * renaming an entry changes the key on both sides.
     */
    enum class ScreenItems {
        TITLE_MAIN_SECTION,
        EMAIL,
        NICKNAME,
        SUBSCRIPTION_PLUS,
        CHANGE_PASSWORD,
        TITLE_AUTH_SECTION,
        GOOGLE_SWITCH,
        APPLE_SWITCH,
        REMOVE_ACCOUNT,
        TITLE_SECURITY_SECTION,
        TERMINATE_ALL_SESSIONS,
        SIGN_OUT;

        companion object {
            /**
             * Uses an exact, case-sensitive match on the name and returns null for unknown keys.
             */
            fun findByName(string: String) = entries.firstOrNull { it.name == string }
        }
    }

    /**
     * Loads credentials and then subscription state in sequence on the default dispatcher.
     * Progress is hidden afterwards even when the loads failed.
     */
    init {
        viewModelScope.launch(Dispatchers.Default) {
            updateUserSubsiteCredentials()
            mutableSubscriptionState.value = getPlusSubscriptionUseCase(Unit).valueOrNull as? GetPlusSubscriptionInfoUseCase.SubscriptionState
            mutableProgressVisible.value = false
        }
        // combine waits for one value from each flow. All three start with a value, so it runs at
        // once, and buildScreenItems returns early until both loads have set non-null values.
        // Every later change to any of the three rebuilds the whole list.
        combine(mutableCredentials, mutableSubscriptionState, nickname) { _, _, name -> buildScreenItems(name) }
            .launchIn(viewModelScope)
        // Registered in init so the handlers exist before any sign-in result can be forwarded.
        observeSocialCallbacks()
    }
}
