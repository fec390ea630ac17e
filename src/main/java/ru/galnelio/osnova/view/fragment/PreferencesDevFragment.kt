/*
 * Builds a developer settings screen as a list of preference rows and reacts to debug results that
 * arrive from DevModel. onCreate starts a Play update-info request, and its success is handed to a
 * listener that receives this fragment. onViewCreated keeps the binding and starts two flow
 * collectors that run only while the view is started. onResume rebuilds every row, and the
 * updateAvailable flag decides whether an update row is included. Rows are added to the builder in
 * a fixed order, and the finished block replaces the list layout's children.
 */
package ru.galnelio.osnova.view.fragment

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonObject
import ru.galnelio.core_common.view.snackbar.ktx.showShortSnackbar
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.feature_storage_preferences_impl.enums.SharedPreferencesEnumBeta
import ru.galnelio.osnova.R
import ru.galnelio.osnova.databinding.FragmentPreferencesBinding
import ru.galnelio.osnova.mvvm.model.DevModel
import ru.galnelio.osnova.view.widget.preference.PreferenceBlock
import ru.galnelio.osnova.view.widget.preference.PreferenceBlock.PreferenceBlockBuilder
import ru.galnelio.osnova.view.widget.preference.PreferenceItemGo
import ru.galnelio.osnova.view.widget.preference.PreferenceItemHeader
import ru.galnelio.osnova.view.widget.preference.PreferenceViewInfo
import ru.galnelio.osnova.view.widget.preference.addDividers
import unnamed.ClickRouter
import unnamed.DevPreferencesActionHandler
import unnamed.DispatchingListener

/**
 * The Hilt-generated Hilt_PreferencesDevFragment base extends OsnovaPreferencesFragment and
 * performs the field injection, so flavorConfiguration is only set once that base has run its
 * injection.
 */
@AndroidEntryPoint(OsnovaPreferencesFragment::class)
class PreferencesDevFragment : Hilt_PreferencesDevFragment() {
    /**
     * viewModels() creates the model lazily on first access and scopes it to this fragment, so it
     * survives configuration changes while the view does not.
     */
    val devModel: DevModel by viewModels()

    /**
     * Holds the binding only between onViewCreated and onDestroyView, and it is null outside that
     * window.
     */
    internal var devBinding: FragmentPreferencesBinding? = null

    @Inject
    lateinit var flavorConfiguration: FlavorConfiguration

    /**
     * While this is false, buildPreferences passes null instead of the update row, so the row only
     * appears after a rebuild that sees true.
     */
    internal var updateAvailable = false

    internal var appUpdateManager: AppUpdateManager? = null
    internal var appUpdateTask: Task<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = resources.getString(R.string.dev_mode_on)

        // requireContext is safe here because onCreate runs after the fragment is attached.
        appUpdateManager = AppUpdateManagerFactory.create(requireContext())
        // Only a success listener is registered on the update-info task, so a failed request
        // produces no reaction in this fragment.
        appUpdateTask = appUpdateManager?.appUpdateInfo?.also {
            it.addOnSuccessListener(DispatchingListener(23, DevPreferencesActionHandler(this, 13)))
        }
    }

    override fun onDestroyView() {
        // The binding is cleared before super so that no view references outlive the view
        // hierarchy.
        devBinding = null
        super.onDestroyView()
    }

    /**
     * buildPreferences rebuilds the whole list each time, so values changed while the screen was hidden,
     * including updateAvailable, show up here.
     */
    override fun onResume() {
        super.onResume()
        buildPreferences()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind() wraps the view that is already inflated, so the fragment's layout must be the
        // fragment_preferences layout; toolbar clicks go through ClickRouter with this fragment.
        devBinding = FragmentPreferencesBinding.bind(view).also {
            it.toolbar.setOnClickListener(ClickRouter(8, this))
        }

        // repeatOnLifecycle cancels both collectors when the view stops and restarts them on
        // start, so no dialog or snackbar is shown while the fragment is not visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Each flow gets its own child coroutine, because collect suspends and a second
                // collect in the same coroutine would never start.
                launch {
                    devModel.firebaseInfoFlow.collect { info ->
                        if (info == null) {
                            devModel.showSnackbarMessage("Ошибка запроса к информации Firebase", false)
                            return@collect
                        }
                        // Follows rel, then its "topics" object, then that object's keys, so rel
                        // {"topics":{"news":{},"promo":{}}} gives ["news","promo"]. A missing step
                        // yields null, and a non-object element makes jsonObject throw, which is
                        // caught and also turned into null.
                        val topics = try { info.rel?.jsonObject?.get("topics")?.jsonObject?.keys?.toList() } catch (th: Throwable) { null }
                        if (topics != null) {
                            // The item click listener is null, so the dialog only lists the topics
                            // and clicking one does nothing beyond what the dialog does by
                            // default.
                            MaterialAlertDialogBuilder(requireContext(), R.style.AppTheme_AlertDialogTheme)
                                    .setTitle("Прослушиваемые топики Firebase")
                                    .setItems(topics.toTypedArray(), null)
                                    .show()
                        } else {
                            devModel.showSnackbarMessage("Ошибка парсинга информации Firebase", false)
                        }
                    }
                }

                launch {
                    // Every message is shown as a short snackbar anchored to the bottomNavigation
                    // view.
                    devModel.snackbarFlow.collect { snackbarMessage ->
                        showShortSnackbar(
                            snackbarMessage,
                            R.id.bottomNavigation
                        )
                    }
                }
            }
        }
    }

    /**
     * Fills the builder's preferenceItems in display order, stores them with dividers in the
     * shared block, and replaces the list layout's children. It dereferences binding with !!, so
     * it must run while a view exists, which onResume guarantees.
     */
    internal fun buildPreferences() = with(
        PreferenceBlockBuilder.setContext(requireContext(), preferenceStorage)
    ) {

        preferenceItems.add(PreferenceItemHeader(PreferenceViewInfo(
            title = "Настройки"
        )))

        // With no update available, null is passed instead of a PreferenceViewInfo, so the list
        // has no placeholder for it.
        addClickableItem(info = if (updateAvailable) PreferenceViewInfo(
            title = "Доступна новая версия",
            summary = "Загрузить обновление из Google Play",
            onClick = DevPreferencesActionHandler(this@PreferencesDevFragment, 9)::invoke
        ) else null)

        addClickableItem(info = PreferenceViewInfo(
            title = "Отправить файл логов",
            onClick = DevPreferencesActionHandler(this@PreferencesDevFragment, 1)::invoke
        ))

        addClickableItem(info = PreferenceViewInfo(
            title = "Сбросить все настройки",
            summary = "В том числе настройки авторизации",
            onClick = DevPreferencesActionHandler(this@PreferencesDevFragment, 5)::invoke
        ))

        addClickableItem(info = PreferenceViewInfo(
            title = "Авторизационные токены",
            summary = "Изменение авторизацонных токенов",
            onClick = DevPreferencesActionHandler(this@PreferencesDevFragment, 6)::invoke
        ))

        // A switch row is bound to a shared-preferences key for its checked state, and its
        // onCheckedChange handler is called when the user toggles it.
        addSwitchItem(PreferenceViewInfo(
            title = "HTTP Debugger",
            summary = "Включение/выключение HTTP Debugger",
            sharedPreferencesName = SharedPreferencesEnumBeta.ENABLE_HTTP_DEBUGGER.key(),
            onCheckedChange = DevPreferencesActionHandler(this@PreferencesDevFragment, 7)::invoke
        ))

        addSwitchItem(PreferenceViewInfo(
            title = "HTTP Logging",
            summary = "Логирование HTTP запросов в консоль. Для разработчиков",
            sharedPreferencesName = SharedPreferencesEnumBeta.ENABLE_HTTP_LOGGING.key(),
            onCheckedChange = DevPreferencesActionHandler(this@PreferencesDevFragment, 8)::invoke
        ))

        // Added straight to preferenceItems as a PreferenceItemGo instead of going through
        // addClickableItem, so it uses that row type.
        preferenceItems.add(
            PreferenceItemGo(
                PreferenceViewInfo(
                    title = "Magic cube",
                    summary = "Определение соотношения для макетов Figma",
                    onClick = DevPreferencesActionHandler(this@PreferencesDevFragment, 10)::invoke
                )
            )
        )

        preferenceItems.add(
            PreferenceItemGo(
                PreferenceViewInfo(
                    title = "ListItem debug",
                    summary = "Список всех ListItem",
                    onClick = DevPreferencesActionHandler(this@PreferencesDevFragment, 11)::invoke
                )
            )
        )

        // No onCheckedChange is given, so this fragment starts no action when the switch is
        // toggled; only the keyed switch state is involved.
        addSwitchItem(PreferenceViewInfo(
            title = "Wait debugger",
            summary = "При следующем запуске ожидать Debugger",
            sharedPreferencesName = SharedPreferencesEnumBeta.WAIT_DEBUGGER.key()
        ))

        addSwitchItem(PreferenceViewInfo(
            title = "Debug ExoPlayer",
            summary = "Показывать статус загрузки видео",
            sharedPreferencesName = SharedPreferencesEnumBeta.EXOPLAYER_DEBUG.key()
        ))

        // Make sure the view model and the injected configuration are available
        devModel
        flavorConfiguration

        addClickableItem(PreferenceViewInfo(
            title = "Получить список подписанных топиков Firebase",
            summary = "Для получения нужен токен (Firebase Console -> ExampleProject -> Settings -> Project Settings -> Cloud Messaging -> ServerKey)",
            onClick = DevPreferencesActionHandler(this@PreferencesDevFragment, 12)::invoke
        ))

        addClickableItem(PreferenceViewInfo(
            title = "Выполнить запрос к API v2.0",
            onClick = DevPreferencesActionHandler(this@PreferencesDevFragment, 14)::invoke
        ))

        addClickableItem(PreferenceViewInfo(
            title = "Очистить локальную базу данных",
            onClick = DevPreferencesActionHandler(this@PreferencesDevFragment, 16)::invoke
        ))

        addClickableItem(PreferenceViewInfo(
            title = "Очистить выбранные таблицы",
            onClick = DevPreferencesActionHandler(this@PreferencesDevFragment, 17)::invoke
        ))

        addClickableItem(PreferenceViewInfo(
            title = "Launch Chucker",
            onClick = DevPreferencesActionHandler(this@PreferencesDevFragment, 18)::invoke
        ))
        addClickableItem(PreferenceViewInfo(
            title = "Snackbar",
            onClick = DevPreferencesActionHandler(this@PreferencesDevFragment, 19)::invoke
        ))
        addClickableItem(PreferenceViewInfo(
            title = "Firebase Performance (Custom code trace)",
            onClick = DevPreferencesActionHandler(this@PreferencesDevFragment, 20)::invoke
        ))
        addClickableItem(PreferenceViewInfo(
            title = "Firebase Performance (Monitor specific method)",
            onClick = DevPreferencesActionHandler(this@PreferencesDevFragment, 21)::invoke
        ))
        addClickableItem(PreferenceViewInfo(
            title = "Dynamic colors test",
            onClick = DevPreferencesActionHandler(this@PreferencesDevFragment, 22)::invoke
        ))

        preferenceItems.add(PreferenceItemHeader(PreferenceViewInfo(
            title = "Screens to be used"
        )))

        // The handler object itself is passed as onClick instead of a bound ::invoke reference.
        addClickableItem(PreferenceViewInfo(
            title = "Правила подсайта Сервис",
            onClick = SubsiteRulesClickHandler(this@PreferencesDevFragment)
        ))

        preferenceItems.add(PreferenceItemHeader(PreferenceViewInfo(
            title = "Проверка скорости запросов"
        )))

        addClickableItem(PreferenceViewInfo(
            title = "Подписчики",
            onClick = DevPreferencesActionHandler(this@PreferencesDevFragment, 0)::invoke
        ))

        addClickableItem(PreferenceViewInfo(
            title = "Подписки",
            onClick = DevPreferencesActionHandler(this@PreferencesDevFragment, 2)::invoke
        ))

        addClickableItem(PreferenceViewInfo(
            title = "Данные о посте",
            onClick = DevPreferencesActionHandler(this@PreferencesDevFragment, 3)::invoke
        ))

        addClickableItem(PreferenceViewInfo(
            title = "Комменты под постом",
            onClick = DevPreferencesActionHandler(this@PreferencesDevFragment, 4)::invoke
        ))

        // addDividers works on the item list in order, and the result is copied into a new
        // ArrayList that becomes the shared block's items.
        PreferenceBlockBuilder.sharedBlock?.preferenceItems = preferenceItems.addDividers().toCollection(ArrayList())

        preferenceBlocks.add(PreferenceBlockBuilder.sharedBlock as PreferenceBlock)

        // filterNotNull drops any null entries, so only real blocks are added as views.
        items = preferenceBlocks.filterNotNull().toMutableList()

        binding!!.listLayout.apply {
            // Old rows are removed first, so repeated calls from onResume replace the list instead
            // of appending duplicates.
            removeAllViews()
            items.forEach(::addView)
        }
    }

    companion object
}
