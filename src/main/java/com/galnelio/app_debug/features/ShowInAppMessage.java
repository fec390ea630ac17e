/*
 * A final SimpleDebugFeature subtype that adds no members of its own.
 */
package com.galnelio.app_debug.features;

public final class ShowInAppMessage extends SimpleDebugFeature {
}
