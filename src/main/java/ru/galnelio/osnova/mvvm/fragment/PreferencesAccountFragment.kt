/*
 * Builds the account settings screen: an email block and one switch per social network, rebuilt
 * from the credentials in every loading state of PreferencesAccountModel. Switching a network on
 * starts that network's SDK login. The result comes back through the SocialsCallbacks handlers set
 * up in onAttach, either directly or via onActivityResult. handleAuthResult then sends the token
 * to AuthModel.authorize, and resultFlow stores the subsite, tells the preferences model to reload
 * and clears the linking state. Switching a network off asks for confirmation and calls
 * PreferencesAccountModel.unlink. socialsCallbacks is created in onAttach and must exist before
 * onViewCreated, startLogin and onActivityResult use it.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.facebook.AccessToken
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import ru.galnelio.dtf.R
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.SealedResult
import ru.galnelio.osnova.ktx.dpToPx
import ru.galnelio.osnova.ktx.launchWhenCreated
import ru.galnelio.osnova.livedata.EventObserver
import ru.galnelio.osnova.modules.auth.Credentials
import ru.galnelio.osnova.modules.auth.Socials
import ru.galnelio.osnova.mvvm.model.AuthModel
import ru.galnelio.osnova.mvvm.model.PreferencesAccountModel
import ru.galnelio.osnova.sdk.model.SubsiteCredentials
import ru.galnelio.osnova.util.SocialsCallbacks
import ru.galnelio.osnova.view.widget.preference.PreferenceBlock
import ru.galnelio.osnova.view.widget.preference.PreferenceViewInfo
import javax.inject.Inject

/**
 * Настройки аккаунта
 */
@AndroidEntryPoint
class PreferencesAccountFragment : PreferencesBaseFragment() {
    /**
     * Конфигурация приложения
     */
    @Inject
    lateinit var configuration: OsnovaConfiguration

    /**
     * JSON-сериализатор
     */
    @Inject
    lateinit var gson: Gson

    /**
     * Коллбэки соцсетей и callback manager для facebook
     */
    private lateinit var socialsCallbacks: SocialsCallbacks

    /**
     * ViewModel информации об аккаунте
     */
    private val preferencesModel: PreferencesAccountModel by viewModels()

    /**
     * ViewModel авторизации
     */
    private val authModel: AuthModel by viewModels()

    /**
     * Обновить настройки
     *
     * @param credentials credentials для авторизации
     */
    private fun updatePreferences(credentials: SubsiteCredentials?) {
        // Находим емейл и соцсети среди методов авторизации
        val email = credentials?.credentials?.firstOrNull { it.type == Credentials.EMAIL.key }
        // Each lookup takes only the first entry of its type, so a second entry of the same type
        // is ignored. When credentials or its list is null, all five values are null and every
        // switch renders off.
        val vk = credentials?.credentials?.firstOrNull { it.type == Credentials.VK.key }
        val google = credentials?.credentials?.firstOrNull { it.type == Credentials.GOOGLE.key }
        val facebook = credentials?.credentials?.firstOrNull { it.type == Credentials.FACEBOOK.key }
        val twitter = credentials?.credentials?.firstOrNull { it.type == Credentials.TWITTER.key }

        // Пользователь может отвязать последнюю соцсеть только при наличии емейла
        val count = credentials?.credentials?.size ?: 0
        // count covers every entry, the email entry included. Example: only a VK entry gives count
        // 1 and email null, so canUnlink is false. A VK and a Google entry give count 2, so it is
        // true. A single VK entry with a non-empty email login gives count 1, but the email check
        // makes it true.
        val canUnlink = count > 1 || email?.login?.isNotEmpty() == true

        // Called from the loadingState observer on every emission, so both blocks are built from
        // the latest credentials each time.
        addBlocks(
            // Блок email
            PreferenceBlock.PreferenceBlockBuilder.create(requireContext(), blockStyle())
                .setTopMargin(dpToPx(6, requireContext()))
                .addItem(
                    PreferenceViewInfo(
                        value = email?.login ?: getString(R.string.email_not_specified),
                        title = R.string.auth_email,
                        onClick = {
                            openFragment(PreferencesAccountEmailFragment.newInstance(email?.login))
                        }
                    )
                )
                .addOptionalItem(
                    if (email?.login.isNullOrEmpty().not()) {
                        // The password row appears only when the email login is non-empty, and its
                        // click passes that login to changePassword.
                        PreferenceViewInfo(
                            title = R.string.settings_account_management_password_change_title,
                            titleColor = R.color.osnova_theme_skins_LinkDefaultTextDefault,
                            showDivider = false,
                            onClick = {
                                email?.login?.let { preferencesModel.changePassword(it) }
                            }
                        )
                    } else {
                        // With no email login, null goes in place of the password row.
                        null
                    }
                )
                .build(),
            // Блок соцсетей
            PreferenceBlock.PreferenceBlockBuilder.create(requireContext(), blockStyle())
                .setHeader(
                    PreferenceViewInfo(
                        title = R.string.settings_account_management_socials_title,
                        titleColor = R.color.osnova_theme_skins_TextSecondaryDefault,
                        paddingTop = dpToPx(11, requireContext())
                    )
                )
                .setTopMargin(dpToPx(4, requireContext()))
                .addSwitchItem(
                    PreferenceViewInfo(
                        title = R.string.auth_vk,
                        icon = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.osnova_theme_ic_social_vk
                        ),
                        value = vk?.name,
                        toggleValue = vk != null,
                        onToggle = { value ->
                            if (value) {
                                // Switching on only starts the SDK login. Linking is not shown
                                // until handleAuthResult gets a token. Every branch of this
                                // handler returns false.
                                startLogin(Socials.VK)
                            } else {
                                // When canUnlink is false, the confirmation dialog is skipped and
                                // an error message is shown with duration -1.
                                if (!canUnlink) {
                                    showMessage(
                                        message = R.string.error_account_social_unlink_restricted,
                                        duration = -1
                                    )
                                } else {
                                    showDisconnectDialog(R.string.auth_vk) {
                                        // Runs only if the user confirms in the dialog. The id and
                                        // type of the found VK entry go to unlink.
                                        preferencesModel.unlink(vk?.id, vk?.type)
                                    }
                                }
                            }
                            false
                        }
                    )
                )
                .addSwitchItem(
                    if (configuration.isFlagEnabled) null else {
                        // The Google row exists only when configuration.isFlagEnabled is false;
                        // otherwise addSwitchItem receives null. Its toggle logic matches the VK
                        // row.
                        PreferenceViewInfo(
                            title = R.string.auth_google,
                            icon = ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.osnova_theme_ic_social_google
                            ),
                            value = google?.name,
                            toggleValue = google != null,
                            onToggle = { value ->
                                if (value) {
                                    // Starts Google sign-in, whose intent result arrives in
                                    // onActivityResult under request code 8800.
                                    startLogin(Socials.GOOGLE)
                                } else {
                                    if (!canUnlink) {
                                        showMessage(
                                            message = R.string.error_account_social_unlink_restricted,
                                            duration = -1
                                        )
                                    } else {
                                        showDisconnectDialog(R.string.auth_google) {
                                            // Confirmed unlink of the found Google entry.
                                            preferencesModel.unlink(google?.id, google?.type)
                                        }
                                    }
                                }
                                false
                            }
                        )
                    }
                )
                .addSwitchItem(
                    PreferenceViewInfo(
                        title = R.string.auth_facebook,
                        icon = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.osnova_theme_ic_social_fb
                        ),
                        value = facebook?.name,
                        toggleValue = facebook != null,
                        onToggle = { value ->
                            if (value) {
                                // May finish at once, without any UI, when a Facebook profile and
                                // access token already exist (see startLogin).
                                startLogin(Socials.FACEBOOK)
                            } else {
                                if (!canUnlink) {
                                    showMessage(
                                        message = R.string.error_account_social_unlink_restricted,
                                        duration = -1
                                    )
                                } else {
                                    showDisconnectDialog(R.string.auth_facebook) {
                                        // Confirmed unlink of the found Facebook entry.
                                        preferencesModel.unlink(facebook?.id, facebook?.type)
                                    }
                                }
                            }
                            false
                        }
                    )
                )
                .addSwitchItem(
                    PreferenceViewInfo(
                        title = R.string.auth_twitter,
                        icon = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.osnova_theme_ic_social_tw
                        ),
                        value = twitter?.name,
                        toggleValue = twitter != null,
                        onToggle = { value ->
                            if (value) {
                                // Twitter login reports back through twitterCallback once
                                // onActivityResult forwards the result to twitterClient.
                                startLogin(Socials.TWITTER)
                            } else {
                                if (!canUnlink) {
                                    showMessage(
                                        message = R.string.error_account_social_unlink_restricted,
                                        duration = -1
                                    )
                                } else {
                                    showDisconnectDialog(R.string.auth_twitter) {
                                        // Confirmed unlink of the found Twitter entry.
                                        preferencesModel.unlink(twitter?.id, twitter?.type)
                                    }
                                }
                            }
                            false
                        }
                    )
                )
                .build()
        )
    }

    /**
     * Показать диалоговое окно с подтверждением об отключении аккаунта соцсети
     */
    private fun showDisconnectDialog(@StringRes socialNameTextRes: Int, callback: () -> Unit) {
        // The positive button runs the callback and then dismisses. The negative button, back
        // press or outside tap only dismisses, because the dialog is cancelable.
        val alertDialog =
            MaterialAlertDialogBuilder(requireContext(), R.style.osnova_theme_MaterialDialog)
                .setTitle(socialNameTextRes)
                .setMessage(R.string.settings_account_management_dialog_social_disconnect_text)
                .setCancelable(true)
                .setPositiveButton(
                    resources.getString(R.string.settings_account_management_dialog_social_disconnect)
                ) { dialog, _ -> callback(); dialog.dismiss() }
                .setNegativeButton(resources.getString(R.string.action_cancel)) { dialog, _ -> dialog.dismiss() }
                .create()

        // Button colors are set in the show listener because an AlertDialog's buttons can only be
        // fetched once the dialog is shown.
        alertDialog.setOnShowListener {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.osnova_theme_skins_ButtonPrimaryDefault
                )
            )
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.osnova_theme_skins_ButtonPrimaryDefault
                )
            )
        }
        // The dialog is not stored in a field, so nothing dismisses it from this class when the
        // fragment goes away.
        alertDialog.show()
    }

    /**
     * Обработать результат авторизации через соцсеть
     *
     * @param socials соцсеть
     * @param token токен
     * @param email емейл
     */
    private fun handleAuthResult(socials: Socials, token: String?, email: String?) {
        // A null token means login gave nothing usable, so linking is switched off and a linking
        // error is shown.
        if (token != null) {
            // The linking state is turned on before the request and turned off again when
            // resultFlow delivers Success or Failure. On the missing-email branch below it is
            // turned off here.
            updateLinking(socials)

            // VK may authorize without an email, with an empty string sent instead. Other networks
            // need a non-null email. Example: the cached Facebook path passes "", which is
            // non-null, so it reaches authorize. A Google result with a null email ends on the
            // auth_error_email branch.
            if (socials == Socials.VK) {
                authModel.authorize(socials.key, token, email ?: "", 1)
            } else if (email != null) {
                authModel.authorize(socials.key, token, email, 1)
            } else {
                // Undoes the linking state set a few lines above, since no request is made on this
                // branch.
                updateLinking(Socials.NONE)
                showMessage(
                    message = R.string.auth_error_email,
                    duration = -1
                )
            }
        } else {
            updateLinking(Socials.NONE)
            showMessage(
                message = R.string.error_while_auth_linking,
                duration = -1
            )
        }
    }

    private fun updateLinking(socials: Socials) {
        // Socials.NONE turns linking off, and any other value turns it on.
        setLinkingEnabled(socials != Socials.NONE)
    }

    /**
     * Запустить авторизацию через соцсеть
     *
     * @param socials соцсеть
     */
    private fun startLogin(socials: Socials) {
        // Each branch only starts a login. Results come back asynchronously through the
        // SocialsCallbacks handlers, except the cached Facebook token case, which calls
        // handleAuthResult directly. Other values do nothing.
        when (socials) {
            Socials.TWITTER -> {
                socialsCallbacks.twitterClient.authorize(
                    requireActivity(),
                    socialsCallbacks.twitterCallback.get()
                )
            }
            Socials.VK -> {
                // Requests the EMAIL and OFFLINE scopes. The outcome arrives in onActivityResult,
                // where VK.onActivityResult hands it to vkCallback.
                VK.login(
                    requireActivity(),
                    arrayListOf(VKScope.EMAIL, VKScope.OFFLINE)
                )
            }
            Socials.FACEBOOK -> {
                val profile = Profile.getCurrentProfile()

                // If a Facebook profile with a non-empty id and a current access token both exist,
                // that token is reused and the login dialog is skipped. The return inside the
                // inline apply exits startLogin.
                if (!profile?.id.isNullOrEmpty()) {
                    AccessToken.getCurrentAccessToken()?.token?.apply {
                        handleAuthResult(Socials.FACEBOOK, this, "")
                        return
                    }
                }

                // With no reusable token, the login dialog is opened with the configured read
                // permissions. Its result reaches facebookCallback through callbackManager, which
                // is registered in onViewCreated.
                LoginManager.getInstance()
                    .logInWithReadPermissions(this, configuration.facebookScopes.toList())
            }
            Socials.GOOGLE -> {
                // If googleClient returns null, or its sign-in intent is null, nothing is started
                // and the switch gets no response.
                socialsCallbacks
                    .googleClient(requireContext(), requireActivity(), configuration.googleClientId)
                    ?.signInIntent
                    ?.apply {
                        // 8800 is the request code that the forwarded result in onActivityResult
                        // carries for this sign-in.
                        startActivityForResult(this, 8800)
                    }
            }
            else -> Unit
        }
    }

    /**
     * The result goes to VK first. Only when VK.onActivityResult returns false is it passed to
     * Facebook, Twitter and Google in that order, and then to super. A result VK consumes reaches
     * none of the others.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!VK.onActivityResult(
                requestCode,
                resultCode,
                data,
                socialsCallbacks.vkCallback.get()
            )
        ) {
            socialsCallbacks.callbackManager.onActivityResult(requestCode, resultCode, data)
            socialsCallbacks.twitterClient.onActivityResult(requestCode, resultCode, data)
            socialsCallbacks.googleCallback.get()
                .invoke(requestCode, resultCode, data)
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Runs before onCreate and onViewCreated, so the callbacks are in place before any login can
     * start.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A new instance is made on each attach, replacing the handlers and the Facebook callback
        // manager of any earlier attach.
        socialsCallbacks = SocialsCallbacks(gson)

        socialsCallbacks.vkCallback.apply {
            // Every success handler funnels into handleAuthResult with its own network, which
            // decides whether to call authorize.
            onSuccess { token, email -> handleAuthResult(Socials.VK, token, email) }
            // The VK failure handler only shows the linking error.
            onFailure { showMessage(message = R.string.error_while_auth_linking, duration = -1) }
        }

        socialsCallbacks.twitterCallback.apply {
            onSuccess { token, email -> handleAuthResult(Socials.TWITTER, token, email) }
            // Uses the throwable's message when present, otherwise the generic linking error
            // resource.
            onFailure { tr ->
                updateLinking(Socials.NONE)
                showMessage(
                    message = tr?.message ?: R.string.error_while_auth_linking,
                    duration = -1
                )
            }
        }

        socialsCallbacks.facebookCallback.apply {
            onSuccess { token, email -> handleAuthResult(Socials.FACEBOOK, token, email) }
            onFailure { tr ->
                updateLinking(Socials.NONE)
                showMessage(
                    message = tr?.message ?: R.string.error_while_auth_linking,
                    duration = -1
                )
            }
            // A cancelled Facebook login clears linking without showing a message.
            onCancel { updateLinking(Socials.NONE) }
        }

        socialsCallbacks.googleCallback.apply {
            onSuccess { token, email -> handleAuthResult(Socials.GOOGLE, token, email) }
            // Google failures also clear linking and show the generic linking error, ignoring the
            // failure's details.
            onFailure {
                updateLinking(Socials.NONE)
                showMessage(message = R.string.error_while_auth_linking, duration = -1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title is set once in onCreate, before the view exists.
        setTitle(R.string.settings_account_management_title)

        // Listens for the email fragment's result under this key, with this fragment as lifecycle
        // owner. If fragmentManager is null, no listener is registered.
        fragmentManager?.setFragmentResultListener(
            "PreferencesAccountEmailRequestKey",
            this
        ) { _, bundle ->
            if (bundle.getBoolean("arg_result", false)) {
                // The success message is shown only when arg_result is true and a non-empty email
                // came back. Any other bundle is silently ignored.
                if (!bundle.getString("arg_result_email").isNullOrEmpty()) {
                    showMessage(
                        message = R.string.success_account_email_change
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds facebookCallback to callbackManager, so results forwarded from onActivityResult
        // reach it. This must run after onAttach has created socialsCallbacks.
        LoginManager.getInstance().registerCallback(
            socialsCallbacks.callbackManager,
            socialsCallbacks.facebookCallback.get()
        )

        // Loading shows the spinner, no error hides it, and an error shows a retry that calls
        // refresh. In every case the blocks are then rebuilt, even during loading, with null
        // credentials rendering the "email not specified" row and all switches off.
        preferencesModel.loadingState.observe(viewLifecycleOwner) {
            when {
                it.isLoading -> stateView().showLoading()
                it.error == null -> stateView().hideLoading()
                else -> stateView().showError(it.error) {
                    preferencesModel.refresh()
                }
            }

            updatePreferences(it.credentials)
        }

        // Each event is handled once. Strings are shown as they are, Ints are treated as string
        // resources, Throwables show their message, and any other type is dropped.
        preferencesModel.messages.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is String -> showMessage(message = it)
                is Int -> showMessage(message = getString(it))
                is Throwable -> showMessage(message = it.message)
            }
        })

        // Авторизация
        authModel.resultFlow
            .onEach { result ->
                socialsCallbacks
                    .googleClient(requireContext(), requireActivity(), configuration.googleClientId)
                    ?.signOut()

                // The Google sign-out just above runs for every result, success or failure, so the
                // next Google login starts without a signed-in account.
                when (result) {
                    is SealedResult.Success -> {
                        // Stores the returned subsite through auth. notifyChanged(true) then lets
                        // the preferences model reload, which re-renders the switches through the
                        // loadingState observer.
                        auth.setSubsite(result.value)

                        preferencesModel.notifyChanged(true)

                        updateLinking(Socials.NONE)
                    }
                    is SealedResult.Failure -> {
                        // Linking is turned off before the failure message is shown. The switches
                        // keep their last rendered state.
                        updateLinking(Socials.NONE)
                        showMessage(message = result.message, duration = -1)
                    }
                }
            }
            .launchWhenCreated(viewLifecycleOwner.lifecycleScope)
    }
}
