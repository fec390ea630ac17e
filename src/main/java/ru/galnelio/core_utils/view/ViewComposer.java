/*
 * Holds a public, mutable list of views of one View subtype.
 */
package ru.galnelio.core_utils.view;

import android.view.View;

import java.util.ArrayList;

public final class ViewComposer<T extends View> {
    public final ArrayList<T> views = new ArrayList<>();
}
