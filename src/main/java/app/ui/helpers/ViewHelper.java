/*
 * Static helpers that each bundle a few view, string or arithmetic steps into one call: colour or
 * fill one view from a resource and return another view found by id, build strings, apply linear
 * scale-and-offset formulas, and write log warnings, text or Binder extras. No method keeps state
 * or calls another, so call order does not matter.
 */
package app.ui.helpers;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainSpeedometerActivity;

import app.location.NumberRounding;
import app.pedometer.controls.AnalogFragment;
import app.pedometer.controls.DigitalFragment;
import app.pedometer.controls.GraphFragment;
import app.pedometer.controls.MapFragment;

import androidx.core.app.BundleCompat;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;

public class ViewHelper {

    public static View tintRadioAndFindView(View holder, int color, MaterialRadioButton r, GraphFragment f, int id) {
        r.setTextColor(androidx.core.content.ContextCompat.getColor(holder.getContext(), color));
        // The tint and the lookup are independent; id is resolved by the fragment's
        // findViewCached, not by holder.
        return f.findViewCached(id);
    }

    public static View bindImageAndFindView(ImageView target, String desc, DigitalFragment frag, ImageView icon, int src, View container, int id) {
        // Fails with desc in the message if target is null, before the icon is tinted.
        Intrinsics.checkNotNullExpressionValue(target, desc);
        frag.tintIcon(icon, src);
        return container.findViewById(id);
    }

    // Activity-specific helpers (MainSpeedometerActivity)
    public static View tintTextAndFindView(MainSpeedometerActivity activity, int colId, TextView tv, int id) {
        tv.setTextColor(androidx.core.content.ContextCompat.getColor(activity, colId));
        return activity.getCachedView(id);
    }

    public static View tintImageAndFindView(MainSpeedometerActivity activity, int colId, AppCompatImageView iv, int id) {
        iv.setColorFilter(androidx.core.content.ContextCompat.getColor(activity, colId));
        return activity.getCachedView(id);
    }

    public static View tintLayoutAndFindView(MainSpeedometerActivity activity, int colId, ConstraintLayout cl, int id) {
        // Unlike its neighbours, colId is resolved here as a drawable and set as the background.
        cl.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, colId));
        return activity.getCachedView(id);
    }

    // Conversions & formatting
    public static float scaleAndOffset(float x, float a, float multiplier, float b) {
        // Example: x=10, a=2, multiplier=3, b=1 gives (10-2)*3+1 = 25.
        return (x - a) * multiplier + b;
    }

    public static float divideAndOffset(float x, float factor, float divisor, float base) {
        // Float division: x=10, factor=2, divisor=4, base=1 gives 3; a zero divisor yields
        // infinity or NaN rather than an exception.
        return (x - factor) / divisor + base;
    }

    public static View setSpeedometerUnit(AnalogFragment f, int resId, String desc, PointerSpeedometer s, View root, int id) {
        String unit = f.getResources().getString(resId);
        // Fails with desc in the message if the looked-up string is null, before the unit is set.
        Intrinsics.checkNotNullExpressionValue(unit, desc);
        s.setUnit(unit);
        return root.findViewById(id);
    }

    public static String buildPrefixedString(int len, String prefix, int value) {
        // len only sets initial capacity and does not limit the result; prefix "km" with value 5
        // gives "km5".
        return new StringBuilder(len).append(prefix).append(value).toString();
    }

    public static String concatWithInt(String a, int b) {
        // A null a is rendered as the text null.
        return a + b;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        // Mutates the caller's builder; the returned string includes anything it already held.
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static int scaleAndOffsetInt(int value, int size, int div, int base) {
        // Integer math, multiply before divide: value=7, size=3, div=2, base=1 gives 21/2 = 10,
        // plus 1 = 11; div of zero throws ArithmeticException and large products wrap.
        return (value * size) / div + base;
    }

    public static String appendPositionDescription(XmlPullParser p, StringBuilder sb, String line) {
        sb.append(p.getPositionDescription());
        sb.append(line);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder newBuilderWithValues(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static StringBuilder newBuilderWithPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newBuilderWithTriple(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static void setScaledText(double value, double factor, TextView tv) {
        // The product is rounded by roundToOneDecimal before being shown as text.
        tv.setText(String.valueOf(NumberRounding.roundToOneDecimal(value * factor)));
    }

    public static void logWarning(int initialLen, String a, String b, String tag) {
        // initialLen is only the builder's starting capacity.
        Log.w(tag, new StringBuilder(initialLen).append(a).append(b).toString());
    }

    public static void logWarningMulti(int initialLen, String a, String b, String c, String tag) {
        Log.w(tag, new StringBuilder(initialLen).append(a).append(b).append(c).toString());
    }

    public static void setStringResource(MapFragment f, int resId, TextView tv) {
        tv.setText(f.getResources().getString(resId));
    }

    public static void putBinderExtra(String key, IBinder binder, Intent intent) {
        Bundle bundle = new Bundle();
        // The binder travels in a fresh Bundle whose entries putExtras merges into the intent's
        // extras.
        BundleCompat.putBinder(bundle, key, binder);
        intent.putExtras(bundle);
    }

    public static int hashTimesFactor(String name, int base, int factor) {
        // Example: name "a" (hash 97), base 3, factor 2 gives 200; sums and products wrap on int
        // overflow.
        return (name.hashCode() + base) * factor;
    }

    public static void appendAndSetText(StringBuilder sb, double value, String suffix, TextView tv) {
        // Appends to existing builder contents, e.g. 2.5 and " km" add "2.5 km".
        sb.append(value);
        sb.append(suffix);
        tv.setText(sb.toString());
    }
}
