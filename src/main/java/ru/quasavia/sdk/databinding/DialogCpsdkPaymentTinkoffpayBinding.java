/*
 * Typed view holder for one dialog layout. inflate loads the layout without attaching it and can
 * add it to a parent afterwards, then hands the view to bind. bind looks up the finish button,
 * status icon, description text and status text by id, and casts the view itself to
 * ConstraintLayout, storing it as both rootView and root. If any lookup fails, bind throws
 * NullPointerException naming the missing view's resource.
 */
package ru.quasavia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ru.quasavia.sdk.R;

public final class DialogCpsdkPaymentTinkoffpayBinding {
    private final ConstraintLayout rootView;

    public final Button buttonFinish;

    public final ImageView iconStatus;

    public final ConstraintLayout root;

    public final TextView textDescription;

    public final TextView textStatus;

    public static DialogCpsdkPaymentTinkoffpayBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the layout is inflated without a parent and is never
        // attached.
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static DialogCpsdkPaymentTinkoffpayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Inflates with attach set to false and attaches manually below. When attachToRoot is
        // true, viewGroup must be non-null or addView throws.
        View root2 = layoutInflater.inflate(R.layout.dialog_cpsdk_payment_tinkoffpay, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root2);
        }
        return bind(root2);
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    private DialogCpsdkPaymentTinkoffpayBinding(ConstraintLayout rootView, Button buttonFinish, ImageView iconStatus, ConstraintLayout root, TextView textDescription, TextView textStatus) {
        this.rootView = rootView;
        this.buttonFinish = buttonFinish;
        this.iconStatus = iconStatus;
        this.root = root;
        this.textDescription = textDescription;
        this.textStatus = textStatus;
    }

    public static DialogCpsdkPaymentTinkoffpayBinding bind(View view) {
        // id is reassigned before each lookup, so when one fails it still holds that view's id for
        // the error. For example, if icon_status is absent, id stays R.id.icon_status.
        int id = R.id.button_finish;
        Button buttonFinishButton = (Button) ViewBindings.findChildViewById(view, id);
        if (buttonFinishButton != null) {
            id = R.id.icon_status;
            ImageView iconStatusImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iconStatusImage != null) {
                // The root needs no lookup because the given view itself is used. This cast runs
                // only after the button and icon are found, and a non-ConstraintLayout view throws
                // ClassCastException here.
                ConstraintLayout rootConstraintLayout = (ConstraintLayout) view;
                id = R.id.text_description;
                TextView textDescriptionText = (TextView) ViewBindings.findChildViewById(view, id);
                if (textDescriptionText != null) {
                    id = R.id.text_status;
                    TextView textStatusText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textStatusText != null) {
                        return new DialogCpsdkPaymentTinkoffpayBinding(rootConstraintLayout, buttonFinishButton, iconStatusImage, rootConstraintLayout, textDescriptionText, textStatusText);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName throws
        // Resources.NotFoundException if the id has no resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
