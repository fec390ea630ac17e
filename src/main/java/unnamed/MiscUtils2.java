/*
 * Static helpers: two integer sums built on zzfc.p, a scaled value with a lower bound, a
 * PlayerInfo builder, string joins, and a map put.
 */
package unnamed;

import androidx.media3.session.PlayerInfo;
import androidx.room.util.TableInfo;

import com.google.android.gms.internal.play_billing.zzfc;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public abstract class MiscUtils2 {

  public static int hashCombine3(int a, int b, int c) {
    return (zzfc.p(a) + b + c);
  }

  public static int hashCombine4(int a, int b, int c, int d) {
    return (zzfc.p(a) + b + c + d);
  }

  public static int scaleAndClamp(int value, int numer, int denom, int offset, int min) {
    // Multiplies before dividing, and integer division truncates toward zero; value 10, numer 3,
    // denom 4, offset 1 gives 30/4 = 7, plus 1 is 8, so min 5 returns 8 and min 9 returns 9. A
    // denom of 0 throws ArithmeticException.
    int scaled = value * numer / denom + offset;
    return Math.max(scaled, min);
  }

  public static PlayerInfo.Builder builderFrom(PlayerInfo base, PlayerInfo info) {
    // base is only null-checked; the builder starts from info.
    base.getClass();
    return new PlayerInfo.Builder(info);
  }

  public static String joinTableInfo(String prefix, TableInfo left, String sep, TableInfo right) {
    return new StringBuilder(prefix).append(left).append(sep).append(right).toString();
  }

  public static StringBuilder concatWithLong(String s1, String s2, long value, String s3) {
    return new StringBuilder(s1).append(value).append(s2).append(s3);
  }

  public static LinkedHashSet putColumn(LinkedHashMap map, String key, TableInfo.Column col) {
    map.put(key, col);
    // The returned set is always new and empty, with no link to the map.
    return new LinkedHashSet();
  }
}
