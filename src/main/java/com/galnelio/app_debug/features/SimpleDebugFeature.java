/*
 * The base feature type: it holds a mutable list of the features it depends on, and callers fill
 * that list.
 */
package com.galnelio.app_debug.features;

import com.galnelio.app_debug.DebugFeature;

import java.util.ArrayList;

public class SimpleDebugFeature extends DebugFeature {
    public final ArrayList<DebugFeature> dependencies = new ArrayList<>();
}
