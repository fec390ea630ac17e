package ru.galnelio.osnova.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Abstract and empty, so instances exist only through concrete subclasses.
 */
public abstract class ListitemProfileBinding implements ViewBinding {
}
