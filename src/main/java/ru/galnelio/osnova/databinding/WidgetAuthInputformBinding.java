/*
 * Binds the widget_auth_inputform layout: a ConstraintLayout root with three LoginEditText fields,
 * for login, password and code, and a submit MaterialButton, each of them required. inflate
 * creates the hierarchy and bind verifies the children in that order, so the order of the checks
 * decides which id an error reports. Every field of a returned binding is non-null.
 */
package ru.galnelio.osnova.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.galnelio.osnova.R;
import ru.galnelio.osnova.view.widget.auth_widgets.LoginEditText;

public final class WidgetAuthInputformBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LoginEditText loginInput;

    public final LoginEditText passwordInput;

    public final LoginEditText codeInput;

    public final MaterialButton submitButton;

    /**
     * Private so that instances come only from bind, where each argument has been checked for
     * null.
     */
    private WidgetAuthInputformBinding(ConstraintLayout rootView, LoginEditText loginInput,
                                       LoginEditText passwordInput, LoginEditText codeInput,
                                       MaterialButton submitButton) {
        this.rootView = rootView;
        this.loginInput = loginInput;
        this.passwordInput = passwordInput;
        this.codeInput = codeInput;
        this.submitButton = submitButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WidgetAuthInputformBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetAuthInputformBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent for layout params but does not attach, so it returns the
        // ConstraintLayout root that bind casts. The manual addView then attaches it when asked.
        View root = inflater.inflate(R.layout.widget_auth_inputform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetAuthInputformBinding bind(View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checks run login, password, code, then submit. A layout lacking both password_input
            // and submit_button reports password_input.
            id = R.id.login_input;
            LoginEditText loginInput = ViewBindings.findChildViewById(rootView, id);
            if (loginInput == null) {
                break missingId;
            }

            id = R.id.password_input;
            LoginEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.code_input;
            LoginEditText codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.submit_button;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The root cast happens after all four lookups succeed, so a wrong root type surfaces
            // as ClassCastException only when the children are all present.
            return new WidgetAuthInputformBinding((ConstraintLayout) rootView, loginInput,
                    passwordInput, codeInput, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
