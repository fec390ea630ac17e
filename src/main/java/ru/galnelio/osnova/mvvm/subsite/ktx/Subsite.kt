/*
 * Turns a stored subsite into the pieces its header view needs: each subscribe-button state
 * becomes a StateButton.State, the avatar is built through an AvatarProvider, and the cover
 * becomes video or image data. Colors come either from fixed resources or from the current variant
 * of the dynamic colors passed in.
 */
package ru.galnelio.osnova.mvvm.subsite.ktx

import android.content.Context
import android.content.res.Resources
import android.view.animation.AnimationUtils
import ru.galnelio.core_common.view.button.StateButton
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.core_utils.text.Text
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_subsite.view.CoverView
import ru.galnelio.osnova.R
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.mvvm.subsite.SubsiteViewModel

/**
 * The when has no else branch, so it compiles only while it covers every state. A new state must
 * get a button here. Every branch passes this.id through unchanged, which is what the subscribe
 * button's click is dispatched on.
 */
fun SubsiteViewModel.SubsiteState.toStateButton(
    context: Context,
    dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
): StateButton.State = when (this) {
    SubsiteViewModel.SubsiteState.SUBSCRIBE -> StateButton.State.Icon(
        id = this.id,
        iconResource = R.drawable.ic_officon_add_nostroke,
        tint = Color.Resource(R.color.black_70),
        backgroundResource = Color.Resource(R.color.accent_another)
    )

    // The background is the accent of the dynamic color variant current at call time, so a state
    // built before a variant switch keeps the old accent until it is built again.
    SubsiteViewModel.SubsiteState.EDIT -> StateButton.State.Title(
        id = this.id,
        textData = Text.Resource(R.string.yourBlog),
        textColor = Color.Resource(R.color.textTertiary),
        textAppearance = R.style.TypographyButtonTextStyle,
        backgroundResource = Color.Raw(dynamicColors.getPrototype(dynamicColors.currentVariant).accent)
    )

    SubsiteViewModel.SubsiteState.MESSAGE -> StateButton.State.Icon(
        id = this.id,
        iconResource = R.drawable.ic_officeicon_email_nostroke,
        tint = Color.Resource(R.color.blue),
        backgroundResource = Color.Resource(R.color.accent_another)
    )

    // The only state with an animation; loadAnimation inflates a new Animation on each call, so
    // each built state gets its own instance. Its tint also follows the current dynamic accent.
    SubsiteViewModel.SubsiteState.TURN_ON_NOTIFICATIONS -> StateButton.State.Icon(
        id = this.id,
        iconResource = R.drawable.ic_officeicon_donebig_nostroke,
        tint = Color.Raw(dynamicColors.getPrototype(dynamicColors.currentVariant).accent),
        backgroundResource = Color.Resource(R.color.accent_another),
        animation = AnimationUtils.loadAnimation(context, R.anim.subscibe_check_anim)
    )

    SubsiteViewModel.SubsiteState.GIFT_PLUS -> StateButton.State.Title(
        id = this.id,
        textData = Text.Resource(R.string.gift_plus_title),
        textColor = Color.Resource(R.color.black_70),
        textAppearance = R.style.TypographyButtonTextStyle,
        backgroundResource = Color.Resource(R.color.accent_another)
    )

    SubsiteViewModel.SubsiteState.UNBLOCK -> StateButton.State.Title(
        id = this.id,
        textData = Text.Resource(R.string.str_button_unblock),
        textColor = Color.Resource(R.color.black_70),
        textAppearance = R.style.TypographyButtonTextStyle,
        backgroundResource = Color.Resource(R.color.accent_another)
    )

    SubsiteViewModel.SubsiteState.DONATE -> StateButton.State.Icon(
        id = this.id,
        iconResource = R.drawable.ic_subsite_donate,
        tint = Color.Resource(R.color.black_70),
        backgroundResource = Color.Resource(R.color.accent_another)
    )

    SubsiteViewModel.SubsiteState.STATS -> StateButton.State.Icon(
        id = this.id,
        iconResource = R.drawable.ic_subsite_stats,
        tint = Color.Resource(R.color.black_70),
        backgroundResource = Color.Resource(R.color.accent_another)
    )

    SubsiteViewModel.SubsiteState.TURN_OFF_NOTIFICATIONS -> StateButton.State.Icon(
        id = this.id,
        iconResource = R.drawable.ic_officeicon_more_nostroke,
        tint = Color.Resource(R.color.blue),
        backgroundResource = Color.Resource(R.color.accent_another)
    )
}

/**
 * Yields null without calling the provider when avatarUuid is null; avatarType and isPlus are
 * passed on as stored.
 */
fun DBSubsite.createAvatar(avatarProvider: AvatarProvider): Avatar? =
    avatarUuid
        ?.let { uuid -> avatarProvider.createAvatar(uuid, avatarType, isPlus) }

/**
 * Any cover whose type Leonardo counts as GIF or MP4 becomes Video data with an mp4 URL;
 * everything else, including a missing cover, becomes Image data.
 */
fun DBSubsite.createCoverData(): CoverView.Data {
    // The two branches fall back differently on color: a video with no cover color gets null,
    // while an image falls back to avatarColor.
    val coverUrl = when {
        // Comparing with true sends a null cover, a null type and a false check alike to the image
        // branch.
        cover?.type?.let { with(Leonardo) { it.isGifOrMp4() } } == true -> CoverView.Data.Video(
            url = cover?.uuid?.let { Leonardo.mp4Url(it) },
            hexColor = cover?.color,
            coverY = coverY,
        )

        else -> CoverView.Data.Image(
            url = cover?.let {
                // The width is the whole screen width in pixels from system Resources, not the
                // view's size; on a 1080-pixel-wide screen the scaled URL is asked for at 1080.
                val size = Resources.getSystem().displayMetrics.widthPixels
                // A cover without a uuid yields a null url while still keeping its color.
                it.uuid?.let { uuid -> Leonardo.scaledUrl(size, uuid) }
            },
            hexColor = cover?.color ?: avatarColor,
            coverY = coverY,
        )
    }

    return coverUrl
}
