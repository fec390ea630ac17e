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
import unnamed.ClickRouter
import unnamed.DevPreferencesActionHandler
import unnamed.DispatchingListener

/**
 * Developer settings screen. Its rows are rebuilt on every resume, so switch states and the update
 * row follow the current stored values.
 */
@AndroidEntryPoint(OsnovaPreferencesFragment::class)
class PreferencesDevFragment : Hilt_PreferencesDevFragment() {
    private val viewModel: DevModel by viewModels()

    private var binding2: FragmentPreferencesBinding? = null

    @Inject
    lateinit var flavorConfiguration: FlavorConfiguration

    private var updateAvailable = false

    private var appUpdateManager: AppUpdateManager? = null
    private var appUpdateTask: Task<*>? = null

    /**
     * The update request and its listener are set up once per fragment instance, not once per
     * view. The task is kept in appUpdateTask.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = resources.getString(R.string.dev_mode_on)

        appUpdateManager = AppUpdateManagerFactory.create(requireContext())
        appUpdateTask = appUpdateManager?.b()?.also {
            it.g(DispatchingListener(23, DevPreferencesActionHandler(this, 13)))
        }
    }

    /**
     * The binding is cleared before super so nothing holds the old view after it is destroyed.
     * onViewCreated binds again for a new view.
     */
    override fun onDestroyView() {
        binding2 = null
        super.onDestroyView()
    }

    /**
     * initialize rebuilds the whole list each time, so values changed while the screen was hidden,
     * including updateAvailable, show up here.
     */
    override fun onResume() {
        super.onResume()
        initialize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding2 = FragmentPreferencesBinding.bind(view).also {
            it.toolbar.setOnClickListener(ClickRouter(8, this))
        }

        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and restarts
        // them on return. Dialogs and snackbars are therefore never shown while stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Each collect suspends for as long as its flow runs, so each one needs its own
                // launch. Otherwise the second would never start.
                launch {
                    viewModel.firebaseInfoFlow.collect { info ->
                        if (info == null) {
                            viewModel.showSnackbarMessage("Ошибка запроса к информации Firebase", false)
                            return@collect
                        }
                        // Expects rel shaped like {"topics": {"a": …, "b": …}}, which yields ["a",
                        // "b"]. jsonObject throws when an element is not an object, and that throw
                        // becomes null here.
                        val topics = try { info.rel?.jsonObject?.get("topics")?.jsonObject?.keys?.toList() } catch (th: Throwable) { null }
                        // An empty topics object still opens the dialog, with no items.
                        if (topics != null) {
                            MaterialAlertDialogBuilder(requireContext(), R.style.AppTheme_AlertDialogTheme)
                                    .setTitle("Прослушиваемые топики Firebase")
                                    .setItems(topics.toTypedArray(), null)
                                    .show()
                        } else {
                            viewModel.showSnackbarMessage("Ошибка парсинга информации Firebase", false)
                        }
                    }
                }

                // The view id passed with each message is used as given.
                launch {
                    viewModel.snackbarFlow.collect { snackbarMessage ->
                        showShortSnackbar(
                            snackbarMessage,
                            2131362110
                        )
                    }
                }
            }
        }
    }

    /**
     * One block is built per call. Row order below is display order.
     */
    private fun initialize() = with(
        PreferenceBlockBuilder.setContext(requireContext(), preferenceStorage)
    ) {

        preferenceItems.add(PreferenceItemHeader(PreferenceViewInfo(
            titleString = "Настройки"
        )))

        // The update row depends on updateAvailable as it is at build time. A later change appears
        // only on the next rebuild.
        addClickableItem(libraryInfo = if (updateAvailable) PreferenceViewInfo(
            titleString = "Доступна новая версия",
            summaryString = "Загрузить обновление из Google Play",
            clickHandler = DevPreferencesActionHandler(this@PreferencesDevFragment, 9)
        ) else null)

        addClickableItem(libraryInfo = PreferenceViewInfo(
            titleString = "Отправить файл логов",
            clickHandler = DevPreferencesActionHandler(this@PreferencesDevFragment, 1)
        ))

        addClickableItem(libraryInfo = PreferenceViewInfo(
            titleString = "Сбросить все настройки",
            summaryString = "В том числе настройки авторизации",
            clickHandler = DevPreferencesActionHandler(this@PreferencesDevFragment, 5)
        ))

        addClickableItem(libraryInfo = PreferenceViewInfo(
            titleString = "Авторизационные токены",
            summaryString = "Изменение авторизацонных токенов",
            clickHandler = DevPreferencesActionHandler(this@PreferencesDevFragment, 6)
        ))

        addSwitchItem(PreferenceViewInfo(
            titleString = "HTTP Debugger",
            summaryString = "Включение/выключение HTTP Debugger",
            currentData = SharedPreferencesEnumBeta.ENABLE_HTTP_DEBUGGER.get(),
            onCheckedChangeListener = DevPreferencesActionHandler(this@PreferencesDevFragment, 7)
        ))

        addSwitchItem(PreferenceViewInfo(
            titleString = "HTTP Logging",
            summaryString = "Логирование HTTP запросов в консоль. Для разработчиков",
            currentData = SharedPreferencesEnumBeta.ENABLE_HTTP_LOGGING.get(),
            onCheckedChangeListener = DevPreferencesActionHandler(this@PreferencesDevFragment, 8)
        ))

        // These rows are added directly as PreferenceItemGo, not through addClickableItem.
        preferenceItems.add(
            PreferenceItemGo(
                PreferenceViewInfo(
                    titleString = "Magic cube",
                    summaryString = "Определение соотношения для макетов Figma",
                    clickHandler = DevPreferencesActionHandler(this@PreferencesDevFragment, 10)
                )
            )
        )

        preferenceItems.add(
            PreferenceItemGo(
                PreferenceViewInfo(
                    titleString = "ListItem debug",
                    summaryString = "Список всех ListItem",
                    clickHandler = DevPreferencesActionHandler(this@PreferencesDevFragment, 11)
                )
            )
        )

        // These two switches get no change listener here. They only show the stored value.
        addSwitchItem(PreferenceViewInfo(
            titleString = "Wait debugger",
            summaryString = "При следующем запуске ожидать Debugger",
            currentData = SharedPreferencesEnumBeta.WAIT_DEBUGGER.get()
        ))

        addSwitchItem(PreferenceViewInfo(
            titleString = "Debug ExoPlayer",
            summaryString = "Показывать статус загрузки видео",
            currentData = SharedPreferencesEnumBeta.EXOPLAYER_DEBUG.get()
        ))

        // Make sure the view model and the injected configuration are available
        viewModel
        flavorConfiguration

        addClickableItem(PreferenceViewInfo(
            titleString = "Получить список подписанных топиков Firebase",
            summaryString = "Для получения нужен токен (Firebase Console -> ExampleProject -> Settings -> Project Settings -> Cloud Messaging -> ServerKey)",
            clickHandler = DevPreferencesActionHandler(this@PreferencesDevFragment, 12)
        ))

        addClickableItem(PreferenceViewInfo(
            titleString = "Выполнить запрос к API v2.0",
            clickHandler = DevPreferencesActionHandler(this@PreferencesDevFragment, 14)
        ))

        addClickableItem(PreferenceViewInfo(
            titleString = "Очистить локальную базу данных",
            clickHandler = DevPreferencesActionHandler(this@PreferencesDevFragment, 16)
        ))

        addClickableItem(PreferenceViewInfo(
            titleString = "Очистить выбранные таблицы",
            clickHandler = DevPreferencesActionHandler(this@PreferencesDevFragment, 17)
        ))

        addClickableItem(PreferenceViewInfo(
            titleString = "Launch Chucker",
            clickHandler = DevPreferencesActionHandler(this@PreferencesDevFragment, 18)
        ))
        addClickableItem(PreferenceViewInfo(
            titleString = "Snackbar",
            clickHandler = DevPreferencesActionHandler(this@PreferencesDevFragment, 19)
        ))
        addClickableItem(PreferenceViewInfo(
            titleString = "Firebase Performance (Custom code trace)",
            clickHandler = DevPreferencesActionHandler(this@PreferencesDevFragment, 20)
        ))
        addClickableItem(PreferenceViewInfo(
            titleString = "Firebase Performance (Monitor specific method)",
            clickHandler = DevPreferencesActionHandler(this@PreferencesDevFragment, 21)
        ))
        addClickableItem(PreferenceViewInfo(
            titleString = "Dynamic colors test",
            clickHandler = DevPreferencesActionHandler(this@PreferencesDevFragment, 22)
        ))

        preferenceItems.add(PreferenceItemHeader(PreferenceViewInfo(
            titleString = "Screens to be used"
        )))

        addClickableItem(PreferenceViewInfo(
            titleString = "Правила подсайта Сервис",
            clickHandler = SubsiteRulesClickHandler(this@PreferencesDevFragment)
        ))

        preferenceItems.add(PreferenceItemHeader(PreferenceViewInfo(
            titleString = "Проверка скорости запросов"
        )))

        addClickableItem(PreferenceViewInfo(
            titleString = "Подписчики",
            clickHandler = DevPreferencesActionHandler(this@PreferencesDevFragment, 0)
        ))

        addClickableItem(PreferenceViewInfo(
            titleString = "Подписки",
            clickHandler = DevPreferencesActionHandler(this@PreferencesDevFragment, 2)
        ))

        addClickableItem(PreferenceViewInfo(
            titleString = "Данные о посте",
            clickHandler = DevPreferencesActionHandler(this@PreferencesDevFragment, 3)
        ))

        addClickableItem(PreferenceViewInfo(
            titleString = "Комменты под постом",
            clickHandler = DevPreferencesActionHandler(this@PreferencesDevFragment, 4)
        ))

        // Dividers are inserted once, after every row is collected. Rows added after this line
        // would get none.
        PreferenceBlockBuilder.sharedBlock?.preferenceItems = preferenceItems.addDividers().toCollection(ArrayList())

        // sharedBlock must be non-null here, or the cast throws.
        preferenceBlocks.add(PreferenceBlockBuilder.sharedBlock as PreferenceBlock)

        // Null blocks are dropped before the views are attached.
        items = preferenceBlocks.filterNotNull().toMutableList()

        // removeAllViews runs first, so repeated rebuilds replace the rows instead of appending
        // duplicates.
        binding!!.listLayout.apply {
            removeAllViews()
            items.forEach(::addView)
        }
    }

    companion object
}
