/*
 * Describes a toast's bottom margin as either a dimension resource id or a raw value. Two shared
 * instances cover layouts with and without a bottom menu, and CustomSize covers any other margin.
 */
package ru.galnelio.osnova.view.widget.notification;

import ru.galnelio.osnova.R;

public abstract class ToastBottomMargin {

    public final Integer marginResId;
    public final int marginValue;

    // Bit 1 of defaultsMask drops marginResId, bit 2 resets marginValue to 0.
    public ToastBottomMargin(int marginValue, int defaultsMask, Integer marginResId) {
        // For example, mask 2 with value 16 keeps the resource id and stores 0, while mask 3
        // stores null and 0.
        Integer resId = (defaultsMask & 1) != 0 ? null : marginResId;
        int value = (defaultsMask & 2) != 0 ? 0 : marginValue;
        this.marginResId = resId;
        this.marginValue = value;
    }

    public static final class CustomSize extends ToastBottomMargin {

        public CustomSize(int marginValue, int defaultsMask, Integer marginResId) {
            super(marginValue, defaultsMask, marginResId);
        }
    }

    public static final class WithBottomMenu extends ToastBottomMargin {

        public static final ToastBottomMargin.WithBottomMenu instance = new ToastBottomMargin.WithBottomMenu();

        private WithBottomMenu() {
            // Mask 2 zeroes the value, so only the resource id describes this margin.
            super(0, 2, R.dimen.percentageLayout_guideline_toolbar_height);
        }
    }

    public static final class WithoutBottomMenu extends ToastBottomMargin {

        public static final ToastBottomMargin.WithoutBottomMenu instance = new ToastBottomMargin.WithoutBottomMenu();

        private WithoutBottomMenu() {
            super(0, 2, R.dimen.toastBottomMargin_withoutCustomMenu);
        }
    }

}
