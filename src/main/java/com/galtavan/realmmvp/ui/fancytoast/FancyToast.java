/*
 * Builds a standard Toast, then swaps its view for one TextView that carries the message in white
 * 15 sp text on a rounded background filled with the colour for the type, optionally led by the
 * app's icon. makeText is the only entry point; colorOf picks the fill and dp turns the fixed
 * density-independent sizes into pixels for the current screen.
 */
package com.galtavan.realmmvp.ui.fancytoast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A Toast whose text sits on a rounded background coloured by its type.
 */
public final class FancyToast {
    /**
     * Aliases of the platform durations, passed straight through to Toast.makeText.
     */
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    /**
     * Type codes read only by colorOf; DEFAULT has no case of its own and, like any unlisted
     * number, gets the fallback fill.
     */
    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int INFO = 4;
    public static final int DEFAULT = 5;
    public static final int CONFUSING = 6;

    private FancyToast() {
    }

    /**
     * @param androidIcon also shows the app's icon before the text
     */
    public static Toast makeText(Context context, CharSequence message, int duration, int type, boolean androidIcon) {
        // The platform toast supplies the duration; its own view is replaced at the end.
        Toast toast = Toast.makeText(context, message, duration);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        text.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(context, 12);
        text.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(context, 24));
        background.setColor(colorOf(type));
        text.setBackground(background);
        if (androidIcon) {
            Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
            int size = dp(context, 24);
            // setCompoundDrawables draws at the drawable's current bounds, so they are set to a 24
            // dp square first.
            icon.setBounds(0, 0, size, size);
            text.setCompoundDrawables(icon, null, null, null);
            text.setCompoundDrawablePadding(padding);
        }
        toast.setView(text);
        return toast;
    }

    private static int colorOf(int type) {
        switch (type) {
            case SUCCESS:
                return Color.parseColor("#388E3C");
            case WARNING:
                return Color.parseColor("#E65100");
            case ERROR:
                return Color.parseColor("#C62828");
            case INFO:
                return Color.parseColor("#1565C0");
            case CONFUSING:
                return Color.parseColor("#6A1B9A");
            default:
                return Color.parseColor("#424242");
        }
    }

    /**
     * applyDimension returns a float and the cast drops the fraction, e.g. at density 1.5, 12 dp
     * gives 18 px and 15 dp gives 22 px.
     */
    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
