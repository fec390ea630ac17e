/*
 * Binds one string to one of several single-parameter calls, chosen by kind, so an instance can
 * stand wherever a function of one argument is expected. invoke casts p1 to the type its kind
 * expects, mostly an SQLite connection or statement that goes to a DAO helper together with the
 * string, so a kind given the wrong receiver throws ClassCastException. Kinds 3 and 9 set
 * semantics on a receiver instead, kind 19 builds a view model through its factory, and kinds 16
 * to 18 run their own queries on the dependency table. Any kind not listed, negative ones
 * included, falls to the final EntryDao_Impl.n call.
 */
package unnamed

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.work.impl.model.DependencyDao_Impl
import kotlin.jvm.functions.Function1
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.ConfirmNumberViewModel
import ru.galnelio.feature_donation.mvvm.donationRegistration.confirmNumber.model.ConfirmNumberParam
import ru.galnelio.osnova.db.dao.AttachesDao_Impl
import ru.galnelio.osnova.db.dao.BadgesDao_Impl
import ru.galnelio.osnova.db.dao.BookmarksDao_Impl
import ru.galnelio.osnova.db.dao.CommentsDao_Impl
import ru.galnelio.osnova.db.dao.EntryDao_Impl

class DaoFunction(
    val argument: String,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> AttachesDao_Impl.b(argument, p1 as SQLiteConnection)
        1 -> BadgesDao_Impl.d(argument, p1 as SQLiteConnection)
        2 -> BadgesDao_Impl.c(argument, p1 as SQLiteConnection)
        3 -> {
            p1 as SemanticsPropertyReceiver
            LiveRegionMode.c
            // Writes two properties on the receiver: l gets a LiveRegionMode wrapping
            // LiveRegionMode.c, and e gets the bound string.
            p1.c(
                SemanticsProperties.l,
                LiveRegionMode(LiveRegionMode.c)
            )
            p1.c(SemanticsProperties.e, argument)
        }
        4 -> BookmarksDao_Impl.k(argument, p1 as SQLiteConnection)
        5 -> BookmarksDao_Impl.m(argument, p1 as SQLiteStatement)
        6 -> BookmarksDao_Impl.h(argument, p1 as SQLiteConnection)
        7 -> BookmarksDao_Impl.j(argument, p1 as SQLiteStatement)
        8 -> BookmarksDao_Impl.f(argument, p1 as SQLiteConnection)
        9 -> {
            p1 as SemanticsPropertyReceiver
            BottomSheetDefaults.a
            SemanticsPropertiesKt.g(p1, argument)
        }
        10 -> CommentsDao_Impl.O(argument, p1 as SQLiteConnection)
        11 -> CommentsDao_Impl.p(argument, p1 as SQLiteConnection)
        12 -> CommentsDao_Impl.J(argument, p1 as SQLiteConnection)
        13 -> CommentsDao_Impl.f(argument, p1 as SQLiteConnection)
        14 -> CommentsDao_Impl.c(argument, p1 as SQLiteConnection)
        15 -> CommentsDao_Impl.G(argument, p1 as SQLiteStatement)
        16 -> {
            p1 as SQLiteConnection
            DependencyDao_Impl.c
            // The bound string fills the only placeholder, at index 1, and use closes the
            // statement even if binding or reading throws.
            val _stmt = p1.A0("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?")
            _stmt.use {
                var _argIndex = 1
                _stmt.G(_argIndex, argument)
                // The COUNT(*)>0 value in column 0 is read as a long and narrowed to Int, and any
                // nonzero value gives true, so 1 gives true and 0 gives false. The result is also
                // false when s0() returns false.
                val _result = if (_stmt.s0()) {
                    val _tmp: Int
                    val _tmp_1: Int = _stmt.getLong(0).toInt()
                    _tmp = _tmp_1
                    _tmp != 0
                } else {
                    false
                }
                _result
            }
        }
        17 -> {
            p1 as SQLiteConnection
            DependencyDao_Impl.c
            val _stmt = p1.A0("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
            _stmt.use {
                var _argIndex = 1
                _stmt.G(_argIndex, argument)
                // Column 0 is added as a string each time s0() returns true, so no matching rows
                // yields an empty list, never null.
                val _result = ArrayList<String>()
                while (_stmt.s0()) {
                    val _item: String
                    _item = _stmt.a0(0)
                    _result.add(_item)
                }
                _result
            }
        }
        18 -> {
            p1 as SQLiteConnection
            DependencyDao_Impl.c
            // The result is true only when the count is zero, meaning no prerequisite of this work
            // spec is a workspec whose state differs from 2. As with kind 16, it is false when
            // s0() returns false.
            val _stmt = p1.A0("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)")
            _stmt.use {
                var _argIndex = 1
                _stmt.G(_argIndex, argument)
                val _result = if (_stmt.s0()) {
                    val _tmp: Int
                    val _tmp_1: Int = _stmt.getLong(0).toInt()
                    _tmp = _tmp_1
                    _tmp != 0
                } else {
                    false
                }
                _result
            }
        }
        19 -> {
            p1 as ConfirmNumberViewModel.Factory
            // The string is wrapped in ConfirmNumberParam, and the result of the factory's create
            // call is returned.
            p1.create(ConfirmNumberParam(argument))
        }
        20 -> EntryDao_Impl.b0(argument, p1 as SQLiteConnection)
        21 -> EntryDao_Impl.b(argument, p1 as SQLiteConnection)
        22 -> EntryDao_Impl.O(argument, p1 as SQLiteConnection)
        23 -> EntryDao_Impl.a0(argument, p1 as SQLiteConnection)
        24 -> EntryDao_Impl.L(argument, p1 as SQLiteStatement)
        25 -> EntryDao_Impl.n0(argument, p1 as SQLiteConnection)
        26 -> EntryDao_Impl.G(argument, p1 as SQLiteConnection)
        27 -> EntryDao_Impl.h0(argument, p1 as SQLiteConnection)
        28 -> EntryDao_Impl.q(argument, p1 as SQLiteConnection)
        else -> EntryDao_Impl.n(argument, p1 as SQLiteStatement)
    }
}
