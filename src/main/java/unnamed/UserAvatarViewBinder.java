package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.galnelio.feature_avatar.view.Avatar;
import ru.galnelio.feature_avatar.view.AvatarView;
import ru.galnelio.feature_donation.mvvm.donationAmount.model.UserInfo;

/**
 * Kind 0 creates the avatar view for a context, any other kind updates an existing one. Both show
 * the user's avatar; without a user or an avatar the view keeps what it shows.
 */
public final class UserAvatarViewBinder implements Function1 {
    public final UserInfo userInfo;
    public final int kind;

    public UserAvatarViewBinder(UserInfo userInfo, int kind) {
        this.userInfo = userInfo;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                AvatarView view = new AvatarView((Context) arg);
                showAvatar(view);
                return view;
            }
            default:
                showAvatar((AvatarView) arg);
                return Unit.INSTANCE;
        }
    }

    private void showAvatar(AvatarView view) {
        Avatar avatar = this.userInfo != null ? this.userInfo.getAvatar() : null;
        if (avatar != null) {
            view.setAvatar(avatar);
        }
    }
}
