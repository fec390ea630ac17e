/*
 * A single-argument action whose variant picks between configuring a SurfaceView and running one
 * DAO statement. Variant 0 sets the surface holder's size and pixel format, its z-order from
 * number, and turns the secure flag off. Variants 1 to 12 each call one named statement method on
 * the comments, entry or subsite DAO, and every other value runs the subsite setting statement.
 * Each DAO variant casts the argument to an SQLiteConnection, passes flag and number through
 * unchanged, and returns the DAO method's result.
 */
package unnamed;

import android.view.SurfaceView;

import androidx.compose.foundation.AndroidExternalSurfaceZOrder;
import androidx.compose.ui.unit.IntSize;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.CommentsDao_Impl;
import ru.galnelio.osnova.db.dao.EntryDao_Impl;
import ru.galnelio.osnova.db.dao.SubsiteDao_Impl;

public final class DatabaseOrSurfaceAction implements Function1 {

    public final int variant;
    public final boolean flag;
    public final int number;

    /**
     * The constructor takes number first, then variant, then flag, which differs from the field
     * order, so callers must keep the argument order.
     */
    public DatabaseOrSurfaceAction(int number, int variant, boolean flag) {
        this.variant = variant;
        this.flag = flag;
        this.number = number;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                SurfaceView surfaceView = (SurfaceView) obj;
                IntSize.Companion.getClass();
                int i = this.number;
                if (!IntSize.a(0L, 0L)) {
                    surfaceView.getHolder().setFixedSize((int) 0, (int) 0);
                } else {
                    surfaceView.getHolder().setSizeFromLayout();
                }
                // -1 and -3 are Android's PixelFormat.OPAQUE and PixelFormat.TRANSLUCENT, so a
                // true flag makes the surface opaque.
                surfaceView.getHolder().setFormat(this.flag ? -1 : -3);
                AndroidExternalSurfaceZOrder.Companion.getClass();
                // The z-order comes from number. A value of 0 forces the surface off the top, a
                // value equal to AndroidExternalSurfaceZOrder.b makes it a media overlay, and one
                // equal to AndroidExternalSurfaceZOrder.c puts it on top. Any other value leaves
                // the z-order unchanged.
                if (!(i == 0)) {
                    if (!(i == AndroidExternalSurfaceZOrder.b)) {
                        if (i == AndroidExternalSurfaceZOrder.c) {
                            surfaceView.setZOrderOnTop(true);
                        }
                    } else {
                        surfaceView.setZOrderMediaOverlay(true);
                    }
                } else {
                    surfaceView.setZOrderOnTop(false);
                }
                surfaceView.setSecure(false);
                return Unit.INSTANCE;
            case 1:
                // A non-connection argument makes this cast throw ClassCastException before any
                // statement runs.
                return CommentsDao_Impl.runFlagStatement(this.flag, this.number, (SQLiteConnection) obj);
            case 2:
                return CommentsDao_Impl.runStateStatement(this.flag, this.number, (SQLiteConnection) obj);
            case 3:
                return EntryDao_Impl.runFlagStatement(this.flag, this.number, (SQLiteConnection) obj);
            case 4:
                return EntryDao_Impl.runStateStatement(this.flag, this.number, (SQLiteConnection) obj);
            case 5:
                return EntryDao_Impl.runMarkStatement(this.flag, this.number, (SQLiteConnection) obj);
            case 6:
                return EntryDao_Impl.runOptionStatement(this.flag, this.number, (SQLiteConnection) obj);
            case 7:
                return EntryDao_Impl.runStatusStatement(this.flag, this.number, (SQLiteConnection) obj);
            case 8:
                return SubsiteDao_Impl.runFlagStatement(this.flag, this.number, (SQLiteConnection) obj);
            case 9:
                return SubsiteDao_Impl.runStateStatement(this.flag, this.number, (SQLiteConnection) obj);
            case 10:
                return SubsiteDao_Impl.runMarkStatement(this.flag, this.number, (SQLiteConnection) obj);
            case 11:
                return SubsiteDao_Impl.runOptionStatement(this.flag, this.number, (SQLiteConnection) obj);
            case 12:
                return SubsiteDao_Impl.runStatusStatement(this.flag, this.number, (SQLiteConnection) obj);
            default:
                return SubsiteDao_Impl.runSettingStatement(this.flag, this.number, (SQLiteConnection) obj);
        }
    }
}
