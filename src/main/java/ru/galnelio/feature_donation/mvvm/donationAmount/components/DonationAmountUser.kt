/*
 * Shows who receives the donation: an avatar view built through UserAvatarViewBinder, then the
 * title string and the user's name, stacked and centred in one column. Both binder instances are
 * keyed on userInfo, so the Android avatar view is tied to the current user.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.mediumTitle
import ru.galnelio.core_theme.mediumTitleMedium
import ru.galnelio.feature_avatar.view.AvatarView
import ru.galnelio.feature_donation.R
import ru.galnelio.feature_donation.mvvm.donationAmount.model.UserInfo
import unnamed.UserAvatarViewBinder

/**
 * The recipient: avatar, a spacer, a title and the name in a column; a null userInfo or name shows
 * an empty name.
 */
@Composable
fun DonationAmountUser(
    modifier: Modifier,
    userInfo: UserInfo?,
    innerPadding: Dp,
    avatarSize: Dp,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // Mode 0 is the instance used as the view factory. remember keyed on userInfo builds a new
        // binder only when userInfo changes by equality.
        val factory = remember(userInfo) { UserAvatarViewBinder(userInfo, 0) }
        // Mode 1 is the instance used for updates. It has the same key as the factory binder, so
        // both hold the same userInfo.
        val update = remember(userInfo) { UserAvatarViewBinder(userInfo, 1) }
        // The factory's result is cast to AvatarView, so the binder must return that type or the
        // cast throws. The update binder is then applied to the view that was created.
        AndroidView(
            factory = { context -> factory.invoke(context) as AvatarView },
            modifier = Modifier.size(avatarSize),
            update = { view -> update.invoke(view) }
        )
        // innerPadding is the only gap between the avatar and the title.
        Spacer(Modifier.height(innerPadding))
        Text(
            text = stringResource(R.string.donation_amount_title),
            style = mediumTitle.copy(color = AppTheme.colors.textPrimary)
        )
        // A missing user or name shows an empty line instead of collapsing the column.
        Text(
            text = userInfo?.name ?: "",
            style = mediumTitleMedium.copy(color = AppTheme.colors.textColor)
        )
    }
}
