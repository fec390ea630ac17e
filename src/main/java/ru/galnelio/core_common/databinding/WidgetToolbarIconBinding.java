package ru.galnelio.core_common.databinding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for a toolbar icon. The card is the root view, so the icon and the progress bar are laid
 * out inside it.
 */
public final class WidgetToolbarIconBinding implements ViewBinding {
    public final MaterialCardView card;

    public final AppCompatImageView icon;

    public final ProgressBar progressBar;

    public WidgetToolbarIconBinding(
            MaterialCardView card,
            AppCompatImageView icon,
            ProgressBar progressBar
    ) {
        this.card = card;
        this.icon = icon;
        this.progressBar = progressBar;
    }

    @Override
    public MaterialCardView getRoot() {
        return this.card;
    }
}
