/*
 * Renders each non-null subsite value into the subsite header view and then rebuilds the toolbar.
 * Inside the header, each optional field of the data controls its view's visibility: a null or
 * zero hides the view, and otherwise its text, color or button state is set. After the header, the
 * toolbar title and right icon are derived from the same data, and all three toolbar items are set
 * again on every emission.
 */
package ru.galnelio.osnova.mvvm.subsite

import android.view.View
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.filterNotNull
import ru.galnelio.core_common.extentions.formatGrouped
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarAnyTextItem
import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.core_utils.types.tint.ktx.plural
import ru.galnelio.core_utils.view.textview.ktx.removeUrlsUnderline
import ru.galnelio.dynamic_colors.ktx.applyTextActiveColor
import ru.galnelio.dynamic_resources.ktx.updateByDynamicResources
import ru.galnelio.feature_achievements.view.AchievementsContent
import ru.galnelio.osnova.R

internal suspend fun SubsiteFragment.observeSubsite() {
    // Null values are skipped, so the header keeps its last rendering until the next non-null
    // subsite arrives.
    viewModel.subsiteData.filterNotNull().collect { data ->
        val rating = data.carmaCount

        with(binding.subsiteView) {
            // Inside the scope of binding.subsiteView, binding is the header view's own binding,
            // and the fragment's binding is used again only after this block.
            val widget = binding

            val name = widget.nameView
            val status = widget.statsButton

            val edit = widget.editButton
            val message = widget.messageButton

            val badge = widget.badgeView

            val subscriptionsTitle = widget.subscriptionsTitle
            val rules = widget.rulesButton

            val descriptionView = widget.descriptionView

            // Resources come from the header view's context and are used to resolve the optional
            // text values below.
            val resources = context.resources

            name.text = data.nameText.string

            widget.nicknameView.apply {
                isVisible = data.nicknameText != null
                data.nicknameText?.run { text = resolve(resources) }
            }

            data.avatar?.let { widget.avatarView.setAvatarAndPlayIfAvailable(it) }

            widget.communicateButtons.isVisible = data.isCommunicateButtonsAvailable

            data.dynamicColors.let { dynamicColors ->
                descriptionView.updateByDynamicResources(dynamicColors) {
                    it.setTextColor(getTextActiveColor())
                }
                rules.applyTextActiveColor(dynamicColors)
            }

            // An empty resolved description hides the view, just as a null one does.
            val description = data.descriptionText?.run { resolve(resources) }
            descriptionView.apply {
                isVisible = !description.isNullOrEmpty()
                text = description
                removeUrlsUnderline()
            }

            val subsiteRegistrationDate = data.registrationDate
            val ratingText = data.ratingText
            // The carma block is shown when any of its parts has something to display
            val hasCarma = subsiteRegistrationDate != null || ratingText != null || rating != 0
            widget.carmaContainer.isVisible = hasCarma
            if (hasCarma) {
                widget.carmaView.apply {
                    // Inside the block the carma number shows only when it is nonzero, so a block
                    // shown only for the date or the rating text has no carma value.
                    isVisible = rating != 0

                    val carmaRes: Int
                    val carmaFormatted: String

                    // Positive values get a plus sign and the normal color, so 1500 becomes a plus
                    // followed by its grouped form. A value of -30 keeps its own minus and takes
                    // the bad color.
                    if (rating < 0) {
                        carmaRes = R.color.carma_bad_text_color
                        carmaFormatted = rating.formatGrouped()
                    } else {
                        carmaRes = R.color.carma_text_color
                        carmaFormatted = "+${rating.formatGrouped()}"
                    }

                    text = carmaFormatted
                    setTextColor(context.getColor(carmaRes))
                }

                widget.ratingText.apply {
                    isVisible = ratingText != null
                    ratingText?.run { text = resolve(resources) }
                }

                widget.ratingDivider.isVisible = ratingText != null

                // When the date is null the text is not set, so the view keeps what it showed
                // before.
                widget.registrationDateView.apply {
                    subsiteRegistrationDate?.let {
                        text = context.getString(
                            R.string.subsite_registration_date,
                            DateHelper(context).formatDate(it.toLong(), "dd.MM.yyyy")
                        )
                    }
                }
            }

            val subscriptionsCount = data.subscriptionsCount
            // A zero subscription count hides both the count and its title, though the plural
            // title text is still computed and set.
            val isSubscriptionsAvailable = subscriptionsCount != 0
            val subscriptionsText =
                subscriptionsCount.plural(resources.getStringArray(R.array.subscriptions), null, false)

            widget.subscriptionsCount.apply {
                subscriptionsTitle.isVisible = isSubscriptionsAvailable
                isVisible = isSubscriptionsAvailable
                text = subscriptionsCount.formatGrouped()
            }

            subscriptionsTitle.text = subscriptionsText

            val subscribersCount = data.subscribersCount
            val subscribersText =
                subscribersCount.plural(resources.getStringArray(R.array.subscribers), null, false)

            // Subscriber count and title are set with no zero check, unlike subscriptions.
            widget.subscribersCount.text = subscribersCount.formatGrouped()
            widget.subscribersTitle.text = subscribersText
            data.badgePath?.let {
                badge.visibility = View.VISIBLE
                badge.setBadge(it, data.shouldAnimateBadgeChanging)
            } ?: run { badge.visibility = View.GONE }

            rules.isVisible = data.isRulesButtonAvailable
            widget.coverView.bindData(data.cover)

            // Each optional button state decides its button's visibility and, when present, is
            // applied with animation. The subscribe button state is not optional and is applied
            // every time.
            val isMessageButtonExists = data.messageButtonState != null
            val isDonateButtonExists = data.donateButtonState != null
            val isGiftPlusButtonExists = data.giftPlusButtonState != null
            message.isVisible = isMessageButtonExists
            data.messageButtonState?.let { message.applyState(it, animated = true) }

            data.editSubsiteButtonState?.let { edit.applyState(it, animated = true) }
            edit.isVisible = data.editSubsiteButtonState != null

            data.statsSubsiteButtonState?.let { status.applyState(it, animated = true) }
            status.isVisible = data.statsSubsiteButtonState != null

            widget.donateButton.apply {
                isVisible = isDonateButtonExists
                data.donateButtonState?.let { applyState(it, animated = true) }
            }

            widget.giftPlusButton.apply {
                isVisible = isGiftPlusButtonExists
                data.giftPlusButtonState?.let { applyState(it, animated = true) }
            }

            widget.subscribeButton.applyState(data.subscribeButtonState, animated = true)

            val achievements = data.achievements
            val counter = data.achievementsCount

            widget.achievementsView.apply {
                isVisible = achievements.isNotEmpty()
                // Content is set only for a nonempty list, so a hidden achievements view keeps its
                // earlier composition.
                if (achievements.isNotEmpty()) {
                    composeView.setContent { AchievementsContent(achievements, counter) }
                }
            }
        }

        // The toolbar title uses the nickname when present and falls back to the name.
        val titleText = data.nicknameText ?: data.nameText

        val showEdit = data.editSubsiteButtonState != null

        // The title data is a local copy, while the right icon data is written back to the
        // fragment's property and keeps the edit choice until the next emission.
        val titleData = titleTextData.copy(text = titleText)
        // With an edit state, the right icon becomes the edit icon and calls onEditSubsiteClicked;
        // otherwise the info icon uses rightIconClickAction.
        rightIconData = rightIconData.copy(
            res = if (showEdit) R.drawable.ic_edit_24dp else R.drawable.ic_badge_info_24dp,
            listener = if (showEdit) { _ -> viewModel.onEditSubsiteClicked() } else rightIconClickAction
        )

        val items = arrayOf(
            ToolbarIconItem(leftIconData),
            ToolbarAnyTextItem(titleData),
            ToolbarIconItem(rightIconData)
        )
        binding.toolbar.setItems(*items)
    }
}
