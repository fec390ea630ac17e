package ru.galnelio.osnova.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Abstract with no members, so only concrete subclasses can be instantiated.
 */
public abstract class ListitemMuteLinkBinding implements ViewBinding {
}
