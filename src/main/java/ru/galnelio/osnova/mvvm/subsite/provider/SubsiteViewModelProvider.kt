/*
 * Produces header data and tabs for one stored subsite. Each button is first chosen as a
 * SubsiteState, or null if absent, and then turned into a StateButton.State with the injected
 * dynamic colors. Avatar and cover come from createAvatar and createCoverData. Ownership is asked
 * of Auth on each call, so one subsite yields different headers for its owner and for others.
 */
package ru.galnelio.osnova.mvvm.subsite.provider

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import javax.inject.Inject
import ru.galnelio.core_model.achievements.UserAchievement
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.core_utils.text.Text
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_achievements.component.SubsiteAchievement
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.delegate.ktx.getAssetUrl
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_subsite.view.SubsiteView
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.model.SubsiteEntriesModel
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel.SubsiteState
import ru.galnelio.osnova.mvvm.subsite.ktx.createAvatar
import ru.galnelio.osnova.mvvm.subsite.ktx.createCoverData
import ru.galnelio.osnova.mvvm.subsite.ktx.toStateButton
import ru.galnelio.osnova.mvvm.subsite.subsiteTabsAdapter.SubsiteTabItem

/**
 * Builds what the subsite screen shows from the stored subsite: the header (SubsiteView.Data)
 * and the tabs under it.
 */
class SubsiteViewModelProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val auth: Auth,
    private val badgeAssetMemoryCache: BadgeAssetMemoryCache,
    private val avatarProvider: AvatarProvider,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
) {

    /**
     * The owner gets the edit and statistics buttons; anyone else the message, donate and gift
     * buttons the subsite allows. The subscribe button's state says what a tap on it does.
     */
    fun buildData(subsite: DBSubsite, achievements: List<UserAchievement>): SubsiteView.Data {
        val isOwner = auth.isCurrentSubsite(subsite.id)

        // The order of cases matters: muting wins, so a muted subsite that is subscribed still
        // shows UNBLOCK. A null isSubscribed counts as not subscribed. If isSubscribed is true and
        // isSubscribedToNewPosts is null, the result is TURN_OFF_NOTIFICATIONS.
        val subscribeState = when {
            subsite.isMuted -> SubsiteState.UNBLOCK
            subsite.isSubscribed != true -> SubsiteState.SUBSCRIBE
            subsite.isSubscribedToNewPosts == true -> SubsiteState.TURN_ON_NOTIFICATIONS
            else -> SubsiteState.TURN_OFF_NOTIFICATIONS
        }
        // Each of these three is null for the owner, so isCommunicateButtonsAvailable is always
        // false on the owner's own subsite.
        val messageState = SubsiteState.MESSAGE.takeIf { !isOwner && subsite.isAvailableForMessenger }
        val donateState = SubsiteState.DONATE.takeIf { !isOwner && subsite.isDonationsEnabled }
        val giftPlusState = SubsiteState.GIFT_PLUS.takeIf { !isOwner && subsite.isPlusGiftEnabled }

        // Missing counters give 0 subscribers and subscriptions, but the achievements count falls
        // back to the list size: null counters with three achievements give 3. A nickname "abc"
        // becomes "@abc", while an empty one gives null, and rank 5 becomes "#5". An empty badge
        // asset URL counts as no badge. Achievements are copied into a new ArrayList with raw
        // preview URLs.
        return SubsiteView.Data(
            avatar = subsite.createAvatar(avatarProvider),
            cover = subsite.createCoverData(),
            shouldAnimateBadgeChanging = false,
            nameText = Text.Plain(subsite.name.orEmpty()),
            nicknameText = subsite.nickname?.takeIf { it.isNotEmpty() }?.let { Text.Plain("@$it") },
            descriptionText = subsite.description?.let { Text.Plain(it) },
            subscribersCount = subsite.counters?.subscribers ?: 0,
            subscriptionsCount = subsite.counters?.subscriptions ?: 0,
            achievementsCount = subsite.counters?.achievements ?: achievements.size,
            isCommunicateButtonsAvailable = messageState != null || donateState != null || giftPlusState != null,
            messageButtonState = messageState?.toStateButton(context, dynamicColors),
            subscribeButtonState = subscribeState.toStateButton(context, dynamicColors),
            giftPlusButtonState = giftPlusState?.toStateButton(context, dynamicColors),
            donateButtonState = donateState?.toStateButton(context, dynamicColors),
            editSubsiteButtonState = SubsiteState.EDIT.takeIf { isOwner }?.toStateButton(context, dynamicColors),
            statsSubsiteButtonState = SubsiteState.STATS.takeIf { isOwner }?.toStateButton(context, dynamicColors),
            isRulesButtonAvailable = !subsite.rules.isNullOrEmpty(),
            registrationDate = subsite.created,
            carmaCount = subsite.karma.toInt(),
            badgePath = subsite.badgeId?.let { badgeAssetMemoryCache.getAssetUrl(it) }?.takeIf { it.isNotEmpty() },
            ratingText = subsite.rank?.let { Text.Plain("#$it") },
            dynamicColors = dynamicColors,
            achievements = achievements.mapTo(ArrayList()) { SubsiteAchievement(it.id, Leonardo.rawUrl(it.previewUuid)) }
        )
    }

    /**
     * The subsite's posts (opening sorted by popularity) and its comments.
     */
    fun buildTabs(subsite: DBSubsite): List<SubsiteTabItem> = listOf(
        SubsiteTabItem.Posts(subsite.id, SubsiteEntriesModel.Sorting.POPULAR, subsite.subsiteSubType),
        SubsiteTabItem.Comments(subsite.id, subsite.subsiteSubType)
    )
}
