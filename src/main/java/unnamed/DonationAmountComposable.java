/*
 * Calls DonationAmountUserKt.DonationAmountUser again with the modifier, user info and two sizes
 * captured at construction whenever it is invoked with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_donation.mvvm.donationAmount.components.DonationAmountUserKt;
import ru.galnelio.feature_donation.mvvm.donationAmount.model.UserInfo;

public final class DonationAmountComposable implements Function2 {
    public final Modifier modifier;
    public final UserInfo userInfo;
    public final float firstSize;
    public final float secondSize;
    /**
     * Changed-flags value recorded by the caller; it is never altered, only ORed with 1 on each
     * call.
     */
    public final int flags;

    public DonationAmountComposable(Modifier modifier, UserInfo userInfo, float firstSize, float secondSize, int flags) {
        this.modifier = modifier;
        this.userInfo = userInfo;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        Integer num = (Integer) changedObject;
        num.getClass();
        // Bit 0 is set before updateChangedFlags, so stored flags 4 reach it as 5; the incoming
        // Integer is only null-checked above.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DonationAmountUserKt.DonationAmountUser(this.modifier, this.userInfo, this.firstSize, this.secondSize, composer, changed);
        return Unit.INSTANCE;
    }
}
