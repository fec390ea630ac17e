/*
 * Builds a BlockTextField and passes it to the stored onChange callback each time it is invoked,
 * then returns Unit. The field is made from the stored block info's items, the stored
 * TextFieldValue and a newly built TextFieldValue.
 */
package unnamed;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.galnelio.feature_editor_ui.mvvm.model.BlockTextField;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockTextInfo;

public final class BlockTextFieldFactory implements Function0 {
    public final int kind;
    public final Function1 onChange;
    public final EditorBlockTextInfo info;
    public final TextFieldValue value;

    public BlockTextFieldFactory(Function1 onChange, EditorBlockTextInfo info, TextFieldValue value, int kind) {
        this.kind = kind;
        this.onChange = onChange;
        this.info = info;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both branches build the same field, so kind does not change the result.
                // info.items and value are read at invoke time, and every call makes a new
                // BlockTextField.
                BlockTextField blockTextField = new BlockTextField(this.info.items, this.value, new TextFieldValue("", 0L, 6));
                // The return value of onChange is ignored, and the caller always gets Unit.
                this.onChange.invoke(blockTextField);
                return Unit.INSTANCE;
            default:
                BlockTextField otherBlockTextField = new BlockTextField(this.info.items, this.value, new TextFieldValue("", 0L, 6));
                this.onChange.invoke(otherBlockTextField);
                return Unit.INSTANCE;
        }
    }
}
