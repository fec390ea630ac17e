/*
 * Binds the widget_plus_advantage layout: a LinearLayoutCompat root with an animated avatar, an
 * icon and two text views. inflate inflates without attaching, optionally adds the root to parent,
 * and passes it to bind. bind checks the four children in order and builds the binding, or throws
 * naming the first missing id.
 */
package ru.galnelio.feature_subscriptions_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.feature_avatar.view.AnimatedAvatarView;
import ru.galnelio.feature_subscriptions_impl.R;

public final class WidgetPlusAdvantageBinding implements ViewBinding {
    public final AnimatedAvatarView avatarView;

    public final AppCompatImageView iconImage;

    @NonNull
    private final LinearLayoutCompat rootLayout;

    /**
     * Filled from R.id.advantage_subtitle, just as titleText comes from R.id.advantage_title, so
     * these field names do not match the layout ids.
     */
    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    private WidgetPlusAdvantageBinding(@NonNull LinearLayoutCompat rootLayout,
            @NonNull AnimatedAvatarView avatarView, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WidgetPlusAdvantageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetPlusAdvantageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root comes back for bind. parent still supplies
        // the root's layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.widget_plus_advantage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetPlusAdvantageBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup just attempted, so when a result is null, falling out of this
        // block leaves the missing id for the message. For example, with avatar_view and
        // icon_image both absent, avatar_view is the one reported.
        missingId: {
            id = R.id.avatar_view;
            AnimatedAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView != null) {
                id = R.id.icon_image;
                AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = R.id.advantage_title;
                    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.advantage_subtitle;
                        AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            // rootView is cast only here, after all four children are found, so a
                            // wrong root type shows up as a ClassCastException once the ids are
                            // satisfied.
                            return new WidgetPlusAdvantageBinding((LinearLayoutCompat) rootView, avatarView, iconImage, titleText, subtitleText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
