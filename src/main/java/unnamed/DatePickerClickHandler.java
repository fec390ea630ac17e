/*
 * Handles clicks on a MaterialDatePicker, with the mode given at construction choosing one of
 * three actions. Mode 0 dismisses the picker when its a collection is empty; mode 1 forwards the
 * click to every listener in b and then dismisses; any other mode updates A, y and n and then
 * calls f0 and e0.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Iterator;

public final class DatePickerClickHandler implements View.OnClickListener {
    public final int mode;
    public final MaterialDatePicker picker;

    public DatePickerClickHandler(MaterialDatePicker picker, int mode) {
        this.mode = mode;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MaterialDatePicker materialDatePicker = this.picker;
                Iterator iterator = materialDatePicker.a.iterator();
                if (!iterator.hasNext()) {
                    materialDatePicker.dismiss();
                    return;
                }
                if (iterator.next() == null) {
                    materialDatePicker.b0().getClass();
                    throw null;
                }
                throw new ClassCastException();
            case 1:
                MaterialDatePicker materialDatePicker2 = this.picker;
                Iterator iterator2 = materialDatePicker2.b.iterator();
                // Each element of b must be a View.OnClickListener or the cast throws; the
                // listeners run in iteration order, all before dismiss.
                while (iterator2.hasNext()) {
                    ((View.OnClickListener) iterator2.next()).onClick(view);
                }
                materialDatePicker2.dismiss();
                return;
            default:
                MaterialDatePicker materialDatePicker3 = this.picker;
                materialDatePicker3.A.setEnabled(materialDatePicker3.b0().N());
                materialDatePicker3.y.toggle();
                int currentMode = materialDatePicker3.n;
                // Flips n: 1 becomes 0, and any other value, such as 0 or 5, becomes 1.
                materialDatePicker3.n = currentMode == 1 ? 0 : 1;
                materialDatePicker3.f0(materialDatePicker3.y);
                materialDatePicker3.e0();
                return;
        }
    }
}
