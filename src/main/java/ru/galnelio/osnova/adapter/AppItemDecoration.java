/*
 * Final ItemDecoration that only passes the context to its superclass.
 */
package ru.galnelio.osnova.adapter;

import android.content.Context;

public final class AppItemDecoration extends ItemDecoration { public AppItemDecoration(Context context) { super(context); } }
