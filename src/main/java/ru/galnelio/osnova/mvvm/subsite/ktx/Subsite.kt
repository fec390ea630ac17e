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
 * get a button here. Every branch passes this.id through unchanged.
 */
fun SubsiteViewModel.SubsiteState.toStateButton(
    context: Context,
    dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
): StateButton.State = when (this) {
    SubsiteViewModel.SubsiteState.Join -> StateButton.State.Icon(
        id = this.id,
        icon = R.drawable.ic_officon_add_nostroke,
        iconTint = Color.Resource(R.color.black_70),
        background = Color.Resource(R.color.accent_another)
    )

    // The accent colour is read from the current dynamic variant when this runs. A later variant
    // change shows only after the state is mapped again.
    SubsiteViewModel.SubsiteState.Joined -> StateButton.State.Title(
        id = this.id,
        title = Text.Resource(R.string.yourBlog),
        textColor = Color.Resource(R.color.textTertiary),
        textAppearance = R.style.TypographyButtonTextStyle,
        background = Color.Raw(dynamicColors.getResources(dynamicColors.variant).accentColor)
    )

    SubsiteViewModel.SubsiteState.Subscribe -> StateButton.State.Icon(
        id = this.id,
        icon = R.drawable.ic_officeicon_email_nostroke,
        iconTint = Color.Resource(R.color.blue),
        background = Color.Resource(R.color.accent_another)
    )

    // This is the only branch that uses context. A new Animation is loaded on every mapping, so it
    // is never shared between buttons.
    SubsiteViewModel.SubsiteState.Subscribed -> StateButton.State.Icon(
        id = this.id,
        icon = R.drawable.ic_officeicon_donebig_nostroke,
        iconTint = Color.Raw(dynamicColors.getResources(dynamicColors.variant).accentColor),
        background = Color.Resource(R.color.accent_another),
        animation = AnimationUtils.loadAnimation(context, R.anim.subscibe_check_anim)
    )

    SubsiteViewModel.SubsiteState.Load -> StateButton.State.Title(
        id = this.id,
        title = Text.Resource(R.string.loading),
        textColor = Color.Resource(R.color.black_70),
        textAppearance = R.style.TypographyButtonTextStyle,
        background = Color.Resource(R.color.accent_another)
    )

    SubsiteViewModel.SubsiteState.Waiting -> StateButton.State.Title(
        id = this.id,
        title = Text.Resource(R.string.statusOnModeration),
        textColor = Color.Resource(R.color.black_70),
        textAppearance = R.style.TypographyButtonTextStyle,
        background = Color.Resource(R.color.accent_another)
    )

    SubsiteViewModel.SubsiteState.Edit -> StateButton.State.Icon(
        id = this.id,
        icon = 2131231328,
        iconTint = Color.Resource(R.color.black_70),
        background = Color.Resource(R.color.accent_another)
    )

    SubsiteViewModel.SubsiteState.Manage -> StateButton.State.Icon(
        id = this.id,
        icon = 2131231234,
        iconTint = Color.Resource(R.color.black_70),
        background = Color.Resource(R.color.accent_another)
    )

    SubsiteViewModel.SubsiteState.Follow -> StateButton.State.Icon(
        id = this.id,
        icon = R.drawable.ic_officeicon_more_nostroke,
        iconTint = Color.Resource(R.color.blue),
        background = Color.Resource(R.color.accent_another)
    )
}

/**
 * Returns null, without calling the provider, when the subsite has no avatarUuid.
 */
fun DBSubsite.createAvatar(avatarProvider: AvatarProvider): Avatar? =
    avatarUuid
        ?.let { uuid -> avatarProvider.createAvatar(uuid, avatarType, isPlus) }

/**
 * GIF and MP4 covers become Video data that points at an MP4 URL. Any other cover type becomes
 * Image data.
 */
fun DBSubsite.createCoverData(): CoverView.Data {
    val coverUrl = when {
        // A null cover or null type gives false here, so it falls to the Image branch. There image
        // is null and colour falls back to avatarColor.
        cover?.type?.let { Leonardo.isGifOrMp4(it) } == true -> CoverView.Data.Video(
            video = cover?.uuid?.let { Leonardo.mp4Url(it) },
            color = cover?.color,
            positionY = coverY,
        )

        else -> CoverView.Data.Image(
            image = cover?.let {
                // The scaled size is the full display width in pixels, for example 1080 on a
                // 1080-pixel-wide screen.
                val size = Resources.getSystem().displayMetrics.widthPixels
                it.uuid?.let { uuid -> Leonardo.scaledUrl(size, uuid) }
            },
            color = cover?.color ?: avatarColor,
            positionY = coverY,
        )
    }

    return coverUrl
}
