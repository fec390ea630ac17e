/*
 * Composable body for a category chips list item, with two kinds. Kind 0 wraps a remembered
 * composable lambda in ComposeTheme. That lambda is a new instance of this class with kind 1. Any
 * other kind renders CategoryChipsRow from the view's current categories, passing a remembered
 * callback. Both kinds skip their group when the composer reports that no work is needed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.osnova.mvvm.companies.component.CategoryChipsRowKt;
import ru.galnelio.osnova.view.listitem.CategoryChipsView;

public final class CategoryChipsComposable
implements Function2 {
    public final int kind;
    public final CategoryChipsView view;

    public CategoryChipsComposable(CategoryChipsView categoryChipsView, int n) {
        this.kind = n;
        this.view = categoryChipsView;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        CategoryChipsView categoryChipsView = this.view;
        Composer composer = (Composer)object;
        int n2 = (Integer)object2;
        switch (n) {
            default: {
                int n3 = CategoryChipsView.$stable;
                // shouldExecute receives whether the low two bits of the changed flags differ from
                // 2, plus the lowest bit. A false result leads to skipToGroupEnd.
                boolean bl = (n2 & 3) != 2;
                int n4 = n2 & 1;
                GapComposer gapComposer = (GapComposer)composer;
                if (gapComposer.shouldExecute(bl, n4)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    // Reading the snapshot state's value during composition ties this group to
                    // later changes in categories.
                    List list = (List)((SnapshotMutableStateImpl)categoryChipsView.categories).getValue();
                    boolean bl2 = gapComposer.changedInstance(categoryChipsView);
                    Object object3 = gapComposer.rememberedValue();
                    boolean bl3 = bl2;
                    // Remember pattern. The cached callback from T() is reused unless i reports
                    // view changed or the slot still holds the empty marker Composer.Companion.getEmpty().
                    if (!bl3) {
                        Composer.Companion.getClass();
                        bl3 = object3 == Composer.Companion.getEmpty();
                    }
                    if (bl3) {
                        // A new CaseDispatchFunction2 with case 14 over the view is built and
                        // stored in the slot, so later compositions reuse it.
                        object3 = new CaseDispatchFunction2(14, categoryChipsView);
                        gapComposer.updateRememberedValue(object3);
                    }
                    CategoryChipsRowKt.CategoryChipsRow(null, list, (Function1)object3, gapComposer, 0, 1);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Kind 0 leaves the switch and runs the themed wrapper below.
            case 0: 
        }
        int n3 = CategoryChipsView.$stable;
        boolean bl = (n2 & 3) != 2;
        int n4 = n2 & 1;
        GapComposer gapComposer = (GapComposer)composer;
        if (gapComposer.shouldExecute(bl, n4)) {
            OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
            // The inner lambda has kind 1, which takes the default branch, so the chips row
            // renders inside ComposeTheme.
            ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(387606237, true, new CategoryChipsComposable(categoryChipsView, 1), gapComposer, 54), gapComposer, 48, 1);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
