/*
 * Lists the subsites the user has ignored and lets the user open one or unmute it from a row's
 * popup menu. Refresh and unmute requests arrive as Unit events, each handled by a collector
 * started in init. A loaded list goes into ignoredSubsitesState, and listItems turns it into rows.
 * Opening a row's menu stores its id for a later unmute, and a successful unmute triggers a
 * refresh. Failures become toasts.
 */
package ru.galnelio.osnova.mvvm.preference.ignoredusers

import ru.galnelio.osnova.exception.ServiceException

import dagger.hilt.android.lifecycle.HiltViewModel

import android.graphics.Point
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_analytics.model.ScreenModel
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.sdk.model.SubsiteV2
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.usecase.blacklist.IgnoredSubsitesUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteMuteUseCase
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.UserWithMenuListItem
import ru.galnelio.osnova.view.widget.notification.InAppToastView

@HiltViewModel
class PreferencesBlockedUsersModel @Inject constructor(
    private val ignoredSubsitesUseCase: IgnoredSubsitesUseCase,
    private val subsiteMuteUseCase: SubsiteMuteUseCase,
    private val screenHitDelegate: ScreenHitDelegate,
) : ViewModel(), ScreenHitDelegate by screenHitDelegate {

  // События
  private val ignoredSubsitesState = MutableSharedFlow<List<SubsiteV2>>()
  private val unmuteEvents = MutableSharedFlow<Unit>()
  private val refreshEvents = MutableSharedFlow<Unit>()

  // Состояние для панели действий
  private var selectedSubsiteId: Int? = null

  // Список
  val listItems: Flow<List<ListItem>> = ignoredSubsitesState.map { subsites ->
    buildList {
      // Every list starts with an 8 spacer, so three subsites give four items. The shared flow has
      // no replay, so only collectors already subscribed get a list. userListener is read only
      // when a list is emitted, after construction, so declaring it later is fine.
      add(SpaceListItem(SpaceListItem.Data(8)))
      addAll(subsites.map {
        // Each subsite becomes a row whose avatar URL is scaled to 310 from its avatar uuid, which
        // may be null. All rows share the one userListener.
        UserWithMenuListItem(
            UserWithMenuListItem.Data(
                subsiteId = it.id,
                avatarUrl = LeonardoOsnova.buildScaledUrl(310, it.avatar?.data?.uuid),
                name = it.name,
                listener = userListener
            )
        )
      })
    }
  }

  // Слушатели списка
  private val userListener = object : UserWithMenuListItem.Listener {
    override fun onUserClick(id: Int) {
      viewModelScope.launch(Dispatchers.Main) {
        // This runs in its own coroutine because the emit may suspend until navigationFlow's
        // collectors are ready.
        navigationEvents.emit(ScreenData(navDirections = GraphsDirections.subsite(id)))
      }
    }

    // Запоминаем выбранное сообщество и показываем меню
    override fun onMenuClick(id: Int, anchor: Point) {
      viewModelScope.launch {
        // The id must be stored before the anchor goes out, because the menu's unmute action reads
        // selectedSubsiteId when it runs.
        selectedSubsiteId = id
        userClickEvents.emit(anchor)
      }
    }
  }

  // Навигация
  private val navigationEvents = MutableSharedFlow<ScreenData>()
  val navigationFlow = navigationEvents

  // Ошибки
  private val toastEvents = MutableSharedFlow<InAppToastView.Data>()
  val toastFlow = toastEvents

  // Меню
  private val userClickEvents = MutableSharedFlow<Point>()
  val userClickFlow = userClickEvents

  init {
    // Запрашиваем список заблокированных сообществ
    viewModelScope.launch {
      // flatMapLatest cancels a request still in flight when a newer refresh arrives, so only the
      // latest answer is emitted.
      refreshEvents.flatMapLatest {
        flowOf(Unit).onEach {
          ignoredSubsitesUseCase(Unit).either(
              onSuccess = { ignoredSubsitesState.emit(it) },
              onFailure = {
                val resultError = it.getOsnovaError() ?: OsnovaResultError().apply {
                  message = it.localizedMessage
                  error = OsnovaError().apply {
                    code = -1
                    info = OsnovaErrorInfo()
                  }
                }

                toastEvents.emit(InAppToastView.Data(
                    resultError.message ?: "При запросе произошла ошибка"
                ))
              }
          )
        }
      }.collect()
    }

    // Обрабатываем нажатие на действия у сообщества
    viewModelScope.launch {
      unmuteEvents.flatMapLatest {
        // Both this filter and the elvis return skip the request while no menu has been opened.
        flowOf(Unit).filter {
          selectedSubsiteId != null
        }.onEach {
          val subsiteId = selectedSubsiteId ?: return@onEach
          // The stored id is sent with false and is not cleared afterwards, so the last menu
          // opened decides the target. On success, a refresh event reloads the list through the
          // collector above.
          subsiteMuteUseCase(SubsiteMuteUseCase.Params(subsiteId, false)).either(
              onSuccess = { refreshEvents.emit(Unit) },
              onFailure = {
                val resultError = it.getOsnovaError() ?: OsnovaResultError().apply {
                  message = it.localizedMessage
                  error = OsnovaError().apply {
                    code = -1
                    info = OsnovaErrorInfo()
                  }
                }

                toastEvents.emit(InAppToastView.Data(
                    resultError.message ?: "При запросе произошла ошибка"
                ))
              }
          )
        }
      }.collect()
    }
  }

  /**
   * This only signals the refresh collector in init. The list arrives later through listItems.
   */
  fun provideIgnoredUsers() {
    viewModelScope.launch {
      refreshEvents.emit(Unit)
    }
  }

  /**
   * This acts on the subsite whose menu was opened last.
   */
  fun unmuteSubsite() {
    viewModelScope.launch {
      unmuteEvents.emit(Unit)
    }
  }

  /**
   * Either field may be null, and row clicks fill only navDirections.
   */
  data class ScreenData(val navId: Int? = null, val navDirections: NavDirections? = null)
}

/**
 * The server's error as the API answered it, or null when the failure carries none.
 */
private fun Throwable.getOsnovaError(): OsnovaResultError? = when (this) {
    is ServiceException -> OsnovaResultError(OsnovaError(error?.code), message)
    else -> null
}

/**
 * Runs one of the two blocks for a use case result; a Success holds the value the use case gave.
 */
private inline fun <T> Either<T>.either(onSuccess: (T) -> Unit, onFailure: (Exception) -> Unit) = when (this) {
    is Either.Success -> onSuccess(value)
    is Either.Failure -> onFailure(exception)
}
