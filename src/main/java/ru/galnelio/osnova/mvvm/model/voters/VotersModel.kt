/*
 * Backs a screen that lists who liked or disliked an entry (content type 0) or a comment (content
 * type 1). The chosen vote type is held in a StateFlow, and voterItemsFlow reacts to it: it first
 * emits a placeholder list sized from the stored vote counts, then the loaded voters. Menu, toast,
 * subsite-click and expand-availability events go out through SharedFlows with no replay, so a
 * value emitted while nothing collects is dropped. The type changes only through selectMenuItem,
 * whose ids must match those built by buildMenuItems.
 */
package ru.galnelio.osnova.mvvm.model.voters

import android.graphics.Point
import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.io.IOException
import java.util.Objects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.argument.argumentDelegate
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.voters.Voter
import ru.galnelio.osnova.usecase.voters.VotersUseCase
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.SubsiteMiniListItem
import ru.galnelio.osnova.view.listitem.loading.StaticMockListItem
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu
import ru.galnelio.osnova.view.widget.mock.StaticMockView
import ru.galnelio.osnova.view.widget.notification.InAppToastView

/**
 * The Bundle comes at creation time through Factory, and the rest comes from injection. The
 * content id and type are read from that Bundle.
 */
class VotersModel @AssistedInject constructor(
    @Assisted private val args: Bundle,
    private val analytics: AnalyticsManager,
    private val votersUseCase: VotersUseCase,
    private val entriesRepo: EntriesRepo,
    private val commentsRepo: CommentsRepo,
    private val auth: Auth,
    private val avatarProvider: AvatarProvider
) : ViewModel() {
    /**
     * Holds the screen point of the title tap, so the menu can be placed there, together with the
     * items to show.
     */
    data class Menu(val point: Point, val items: List<OsnovaMenu.Item>)

    companion object

    @AssistedFactory
    interface Factory {
        fun create(args: Bundle): VotersModel
    }

    /**
     * A single spacer that heads both the placeholder list and the loaded list, so the top of the
     * list stays in the same place when one replaces the other.
     */
    private val headerItems = listOf(SpaceListItem(SpaceListItem.Data(8)))

    private val contentId: Long by argumentDelegate(args)
    private val contentType: Int by argumentDelegate(args)

    /**
     * These flows use the default MutableSharedFlow settings, with no replay and no buffer. An
     * emit suspends until every current collector takes the value, and it returns at once, losing
     * the value, when no one collects.
     */
    private val expandAvailabilityEvents = MutableSharedFlow<Boolean>()
    val expandAvailabilityFlow = expandAvailabilityEvents as Flow<Boolean>

    /**
     * Starts at LIKES. A StateFlow skips a value equal to the current one, so picking the type
     * already shown does not reload the list.
     */
    private val voterTypeState = MutableStateFlow(Voter.Type.LIKES)
    val voterTypeFlow = voterTypeState as Flow<Voter.Type>

    private val menuEvents = MutableSharedFlow<Menu>()
    val menuFlow = menuEvents as Flow<Menu>

    private val toastEvents = MutableSharedFlow<InAppToastView.Data>()
    val toastFlow = toastEvents as Flow<InAppToastView.Data>

    private val subsiteClickEvents = MutableSharedFlow<Int>()
    val subsiteClickFlow = subsiteClickEvents as Flow<Int>

    /**
     * Cold flow: each collector reads the vote counts once, then follows voterTypeState, which
     * gives its current value at once. Type changes are handled one after another. A change made
     * while voters are loading waits until that load has emitted, and values set in between may be
     * skipped in favour of the latest one.
     */
    val voterItemsFlow: Flow<List<ListItem>> = flow {
        val likes = getLikesEntity()

        // Each selected voter type first shows loading placeholders, then the loaded voters
        voterTypeState.collect { voterType ->
            val header = buildHeaderItems(likes.countOf(voterType))
            emit(header)

            val voters = getVoters(voterType)
            emit(mapToListItems(voters))
        }
    }

    /**
     * One listener is shared by every voter row. The analytics event is picked from the type shown
     * at tap time. The id is emitted before tracking, so tracking waits until the collectors have
     * taken the click.
     */
    private val subsiteMiniListener = object : SubsiteMiniListItem.Listener {
        override fun onSubsiteClick(id: Int) {
            viewModelScope.launch {
                val event = if (voterTypeState.value == Voter.Type.DISLIKES) {
                    "comments_voteslist_dislike_tap"
                } else {
                    "comments_voteslist_like_tap"
                }

                subsiteClickEvents.emit(id)
                analytics.trackEvent(event)
            }
        }
    }

    init { trackOpen() }

    /**
     * True only when the current user's id equals the author's id. If the entry or comment is not
     * stored, the author id is null and the compare is against null. Entries are looked up by the
     * id cast to Int, while comments use the full Long.
     */
    private suspend fun getExpandAvailability(): Boolean {
        return when (contentType) {
            0 -> auth.currentUserId() == entriesRepo.getEntryMini(contentId.toInt())?.authorId
            1 -> auth.currentUserId() == commentsRepo.getCommentPojo(contentId)?.authorId
            else -> throw Exception("Unknown content type: $contentType")
        }
    }

    /**
     * Any other content type throws. Inside voterItemsFlow, that exception ends the flow for its
     * collector.
     */
    private suspend fun getLikesEntity(): VotersLikes {
        return when (contentType) {
            0 -> fromEntryLikes(entriesRepo.getEntryMini(contentId.toInt())?.likes)
            1 -> fromCommentLikes(commentsRepo.getCommentPojo(contentId)?.likes)
            else -> throw Exception("Unknown content type: $contentType")
        }
    }

    /**
     * Example: with 12 stored votes of the selected type, the list is the spacer followed by the
     * item that StaticMockListItem.create builds for 12 subsite placeholders.
     */
    private fun buildHeaderItems(count: Int): List<ListItem> {
        return headerItems + StaticMockListItem.create(
            StaticMockView.Type.Subsite,
            count
        )
    }

    /**
     * Ids 0 and 1 are the values selectMenuItem accepts. Exactly one item gets the tick: Likes
     * when LIKES is selected, Dislikes otherwise.
     */
    private fun buildMenuItems(): List<OsnovaMenu.Item> {
        return mutableListOf<OsnovaMenu.Item>().also {
            it += OsnovaMenu.Item(
                id = 0,
                icon = ru.galnelio.dtf.R.drawable.osnova_theme_ic_menu_tick.takeIf { voterTypeState.value == Voter.Type.LIKES },
                title = ru.galnelio.dtf.R.string.votes_likes
            )

            it += OsnovaMenu.Item(
                id = 1,
                icon = ru.galnelio.dtf.R.drawable.osnova_theme_ic_menu_tick.takeIf { voterTypeState.value != Voter.Type.LIKES },
                title = ru.galnelio.dtf.R.string.votes_dislikes
            )
        }
    }

    /**
     * Voters are shown in the reverse of the order the use case returns them.
     */
    private fun mapToListItems(voters: List<Voter>): List<ListItem> =
        headerItems + voters.reversed().map(this::toListItem)

    /**
     * On failure the error is shown as a toast and an empty list is returned. The screen then
     * shows only the spacer, with no placeholders.
     */
    private suspend fun getVoters(type: Voter.Type): List<Voter> {
        val params = VotersUseCase.Params(contentId, contentType, type)
        when (val result = votersUseCase.execute(params)) {
            is Either.Success -> return result.data
            is Either.Failure -> {
                val exception = result.exception
                val error = when (exception) {
                    is HttpException -> runCatching {
                        val response = exception.response()
                        val gson = GsonBuilder()
                            .registerTypeAdapter(String::class.java, StringAdapter())
                            .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                            .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefault0Adapter())
                            .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                            .registerTypeAdapter(Long::class.javaPrimitiveType, LongDefault0Adapter())
                            .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                            .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDefault0Adapter())
                            .registerTypeAdapter(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())
                            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                            .create()
                        // The Retrofit instance is built only so that it can be passed to
                        // responseBodyConverter. The converter itself comes from the custom Gson
                        // above.
                        val converter = GsonConverterFactory.create(gson)
                            .responseBodyConverter(
                                OsnovaResultError::class.java,
                                arrayOf<Annotation>(),
                                Retrofit.Builder().baseUrl("https://test.com").build()
                            ) as Converter<ResponseBody, *>

                        // The request URL is only turned into a string; the result is not used
                        val url = response?.raw()?.request()?.url()
                        Objects.toString(url)

                        response?.errorBody()?.let { converter.convert(it) as OsnovaResultError }
                    }.getOrNull()
                    is IOException -> OsnovaResultError().apply {
                        message = "Ошибка при получении данных"
                        error = OsnovaError().apply {
                            code = -1
                            info = OsnovaErrorInfo()
                        }
                    }
                    else -> null
                } ?: OsnovaResultError().apply {
                    message = exception.localizedMessage
                    error = OsnovaError().apply {
                        code = -1
                        info = OsnovaErrorInfo()
                    }
                }

                toastEvents.emit(InAppToastView.Data(error.message ?: "При запросе произошла ошибка"))
            }
        }

        return emptyList()
    }

    private fun trackOpen() {
        // The show event is tracked only for comments. Entries track nothing when the screen
        // opens.
        if (contentType == 1) analytics.trackEvent("comments_voteslist_show")
    }

    fun onTitleClicked(point: Point) {
        viewModelScope.launch {
            menuEvents.emit(Menu(point, buildMenuItems()))
        }
    }

    /**
     * The content lookup runs in viewModelScope. An unknown content type throws inside that
     * coroutine instead of in the caller.
     */
    fun provideConfiguration() {
        viewModelScope.launch {
            expandAvailabilityEvents.emit(getExpandAvailability())
        }
    }

    /**
     * Any id other than 0 or 1 throws at once, on the caller's thread.
     */
    fun selectMenuItem(id: Int) {
        val type = when (id) {
            0 -> Voter.Type.LIKES
            1 -> Voter.Type.DISLIKES
            else -> throw Exception("Unknown menu ID: $id")
        }

        voterTypeState.update { type }
    }

    /**
     * Each row carries the voter's id, which is later passed to subsiteClickFlow when the row is
     * tapped. The avatar is never animated.
     */
    private fun toListItem(voter: Voter): SubsiteMiniListItem {
        return SubsiteMiniListItem(
            SubsiteMiniListItem.Data(
                id = voter.voterId,
                name = voter.voterName,
                avatar = avatarProvider.getAvatar(
                    url = voter.avatar?.data?.uuid ?: "",
                    provider = voter.avatar?.data?.type,
                    animated = false
                )
            )
        ).also { it.setListener(subsiteMiniListener) }
    }
}
