/*
 * Binds widget_entry_top, whose FrameLayout root holds two header subtrees. bind finds the
 * defaultHeader and promoHeader views and binds each with its own binding class, so an instance
 * always carries both header bindings.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.dtf.R;

public final class WidgetEntryTopBinding {
  @NonNull
  private final FrameLayout rootView;

    public final WidgetEntryHeaderBinding defaultHeader;

    public final WidgetEntryHeaderPromoBinding promoHeader;

    private WidgetEntryTopBinding(FrameLayout rootView, WidgetEntryHeaderBinding defaultHeader,
            WidgetEntryHeaderPromoBinding promoHeader) {
    this.rootView = rootView;
        this.defaultHeader = defaultHeader;
        this.promoHeader = promoHeader;
    }

    /**
     * Binds defaultHeader completely before looking up promoHeader. A missing child inside the
     * default header therefore throws from WidgetEntryHeaderBinding.bind with that child's id, and
     * promoHeader is never checked. Only a missing defaultHeader or promoHeader view reaches the
     * throw below.
     */
    public static WidgetEntryTopBinding bind(View rootView) {
        int id = R.id.defaultHeader;
        View defaultHeader = ViewBindings.findChildViewById(rootView, R.id.defaultHeader);
        if (defaultHeader != null) {
            WidgetEntryHeaderBinding defaultHeaderBinding = WidgetEntryHeaderBinding.bind(defaultHeader);
            id = R.id.promoHeader;
            View promoHeader = ViewBindings.findChildViewById(rootView, R.id.promoHeader);
            if (promoHeader != null) {
                WidgetEntryHeaderPromoBinding promoHeaderBinding = WidgetEntryHeaderPromoBinding.bind(promoHeader);
                return new WidgetEntryTopBinding((FrameLayout)rootView, defaultHeaderBinding, promoHeaderBinding);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WidgetEntryTopBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching. parent, if given, only informs the layout params unless
        // attachToParent adds the view to it.
        View root = inflater.inflate(R.layout.widget_entry_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
