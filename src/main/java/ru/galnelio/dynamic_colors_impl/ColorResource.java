/*
 * Builds an integer color resource by parsing the given string, e.g. "#FF0000", once at
 * construction.
 */
package ru.galnelio.dynamic_colors_impl;

import android.graphics.Color;

import ru.galnelio.dynamic_resources.Resource;

public final class ColorResource extends Resource<Integer> {
    public ColorResource(String colorString) {
        super();
        setValue(Color.parseColor(colorString));
    }
}
