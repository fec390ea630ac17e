/*
 * Computes a Dp from a FloatProducer on each invocation. Both branches return the same value,
 * MathHelpersKt.b applied to TextFieldImplKt.f, TextFieldImplKt.g and the producer's current
 * float. They differ only in whether OutlinedTextFieldKt.a or TextFieldKt.a is read first.
 */
package unnamed;

import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.util.MathHelpersKt;

import kotlin.jvm.functions.Function0;

public final class TextFieldDpProducer implements Function0 {
    public final int variant;
    public final FloatProducer producer;

    public TextFieldDpProducer(FloatProducer producer, int variant) {
        this.variant = variant;
        this.producer = producer;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                float outlinedValue = OutlinedTextFieldKt.a;
                // The producer is called on every invocation, so the result tracks its current
                // value rather than one captured earlier.
                return new Dp(MathHelpersKt.b(TextFieldImplKt.f, TextFieldImplKt.g, this.producer.invoke()));
            default:
                int filledValue = TextFieldKt.a;
                return new Dp(MathHelpersKt.b(TextFieldImplKt.f, TextFieldImplKt.g, this.producer.invoke()));
        }
    }
}
