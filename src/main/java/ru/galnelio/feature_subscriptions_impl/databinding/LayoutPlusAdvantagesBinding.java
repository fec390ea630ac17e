/*
 * Binds the layout_plus_advantages layout, whose root is a LinearLayoutCompat holding one
 * PlusAdvantageView found by id. inflate hands the root to bind, and FragmentPlusMoreBinding also
 * calls bind directly on its advantages view.
 */
package ru.galnelio.feature_subscriptions_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galnelio.feature_subscriptions_impl.R;
import ru.galnelio.feature_subscriptions_impl.view.PlusAdvantageView;

public final class LayoutPlusAdvantagesBinding implements ViewBinding {
    public final PlusAdvantageView advantageView;

    /**
     * Refers to the same object as rootLayout, because bind passes the cast root for both;
     * listLayout is the root itself, not a separate child.
     */
    public final LinearLayoutCompat listLayout;

    @NonNull
    private final LinearLayoutCompat rootLayout;

    private LayoutPlusAdvantagesBinding(@NonNull LinearLayoutCompat rootLayout,
            @NonNull LinearLayoutCompat listLayout, @NonNull PlusAdvantageView advantageView) {
        this.rootLayout = rootLayout;
        this.advantageView = advantageView;
        this.listLayout = listLayout;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutPlusAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlusAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not parent, is returned for bind. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.layout_plus_advantages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlusAdvantagesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a LinearLayoutCompat fails
            // with ClassCastException rather than with the missing-id message.
            LinearLayoutCompat listLayout = (LinearLayoutCompat) rootView;
            id = R.id.advantage_view;
            PlusAdvantageView advantageView = ViewBindings.findChildViewById(rootView, id);
            if (advantageView != null) {
                return new LayoutPlusAdvantagesBinding(listLayout, listLayout, advantageView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
