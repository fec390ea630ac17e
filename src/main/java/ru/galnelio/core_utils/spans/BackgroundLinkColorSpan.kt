/*
 * A background color span subclass that always passes color 0 to its parent.
 */
package ru.galnelio.core_utils.spans

import android.text.style.BackgroundColorSpan

class BackgroundLinkColorSpan protected constructor() : BackgroundColorSpan(0)
