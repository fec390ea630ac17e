package ru.galnelio.osnova.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Abstract with no members; it cannot be instantiated directly.
 */
public abstract class ListitemWordBinding implements ViewBinding {
}
