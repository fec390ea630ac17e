/*
 * Evaluates one of eight parametric colour transfer functions on a single double, chosen by kind,
 * using coefficients a to g from a captured TransferParameters. Kinds 0, 1, 4 and 5 delegate to
 * static ColorSpaces helpers. The other four compute piecewise formulas inline, each split at a
 * threshold into a power segment and a linear segment.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

// Parametric transfer functions; cases 6 and default invert cases 2 and 3.
public final class TransferFunction implements DoubleFunction {
  public final int kind;

  public final TransferParameters parameters;

  public TransferFunction(TransferParameters parameters, int kind) {
    this.kind = kind;
    this.parameters = parameters;
  }

  /**
   * Entry point of DoubleFunction. Colour-space code calls it once per channel value, and it keeps
   * no state between calls.
   */
  @Override
  public final double h(double x) {
    double result;
    switch (this.kind) {
      case 0: {
        ColorSpaces.a.getClass();
        result = ColorSpaces.a(this.parameters, x);
        break;
      }
      case 1: {
        ColorSpaces.a.getClass();
        result = ColorSpaces.c(this.parameters, x);
        break;
      }
      case 2: {
        TransferParameters p = this.parameters;
        double b = p.b;
        double c = p.c;
        double d = p.d;
        double e = p.e;
        double a = p.a;
        // Power segment applies for x ≥ e, linear x·d below. With sRGB-style parameters (a=2.4,
        // b=1/1.055, c=0.055/1.055, d=1/12.92, e=0.04045), x=0.5 gives ((0.5+0.055)/1.055)^2.4 ≈
        // 0.214, and x=0.02 gives 0.02/12.92 ≈ 0.00155.
        result = x >= e ? Math.pow(b * x + c, a) : x * d;
        break;
      }
      case 3: {
        TransferParameters p = this.parameters;
        double b = p.b;
        double c = p.c;
        double d = p.d;
        double e = p.e;
        double f = p.f;
        double g = p.g;
        double a = p.a;
        // Same shape as case 2, with f added to the power segment and g to the linear one. With f
        // = g = 0 it gives the same result as case 2.
        result = x >= e ? Math.pow(x * b + c, a) + f : d * x + g;
        break;
      }
      case 4: {
        ColorSpaces.a.getClass();
        result = ColorSpaces.b(this.parameters, x);
        break;
      }
      case 5: {
        ColorSpaces.a.getClass();
        result = ColorSpaces.d(this.parameters, x);
        break;
      }
      case 6: {
        TransferParameters p = this.parameters;
        double b = p.b;
        double c = p.c;
        double d = p.d;
        double e = p.e;
        double a = p.a;
        // The threshold is e·d because the input here is an output of case 2, whose linear segment
        // ends at e·d when x = e. With the sRGB-style parameters above, 0.214 maps back to about
        // 0.5: 0.214^(1/2.4) ≈ 0.526, and (0.526 − 0.0521)·1.055 ≈ 0.5.
        result = x >= e * d ? (Math.pow(x, 1.0 / a) - c) / b : x / d;
        break;
      }
      default: {
        TransferParameters p = this.parameters;
        double b = p.b;
        double c = p.c;
        double d = p.d;
        double e = p.e;
        double f = p.f;
        double g = p.g;
        double a = p.a;
        // Subtracting f and g first removes the offsets that case 3 adds. If x − f is negative in
        // the power branch, Math.pow returns NaN for a non-integer 1/a.
        result = x >= e * d ? (Math.pow(x - f, 1.0 / a) - c) / b : (x - g) / d;
      }
    }
    return result;
  }
}
