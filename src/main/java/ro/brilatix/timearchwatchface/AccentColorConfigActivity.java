/*
 * Supplies accent-colour choices, a config path and a preference key to the ColorConfigActivity
 * base class through inherited fields, not constructor arguments. onCreate fills those fields
 * first and only then hands control to the parent's onCreate.
 */
package ro.brilatix.timearchwatchface;

import android.graphics.Color;
import android.os.Bundle;

public class AccentColorConfigActivity extends ColorConfigActivity {

    @Override
    protected void onCreate(Bundle savedState) {
        // Twenty named options, each in six-digit #RRGGBB form, which Color.parseColor turns into
        // a fully opaque colour int; a malformed string would throw IllegalArgumentException here,
        // before the screen is built.
        colorOptions = new ColorOption[] {
                new ColorOption("Red",          Color.parseColor("#F44336")),
                new ColorOption("Pink",         Color.parseColor("#E91E63")),
                new ColorOption("Purple",       Color.parseColor("#9C27B0")),
                new ColorOption("Deep Purple",  Color.parseColor("#673AB7")),
                new ColorOption("Indigo",       Color.parseColor("#3F51B5")),
                new ColorOption("Blue",         Color.parseColor("#2196F3")),
                new ColorOption("Light Blue",   Color.parseColor("#03A9F4")),
                new ColorOption("Cyan",         Color.parseColor("#00BCD4")),
                new ColorOption("Teal",         Color.parseColor("#009688")),
                new ColorOption("Green",        Color.parseColor("#4CAF50")),
                new ColorOption("Light Green",  Color.parseColor("#8BC34A")),
                new ColorOption("Lime",         Color.parseColor("#CDDC39")),
                new ColorOption("Yellow",       Color.parseColor("#FFEB3B")),
                new ColorOption("Amber",        Color.parseColor("#FFC107")),
                new ColorOption("Orange",       Color.parseColor("#FF9800")),
                new ColorOption("Deep Orange",  Color.parseColor("#FF5722")),
                new ColorOption("Brown",        Color.parseColor("#795548")),
                new ColorOption("Grey",         Color.parseColor("#9E9E9E")),
                new ColorOption("Blue Grey",    Color.parseColor("#607D8B")),
                new ColorOption("White",        Color.parseColor("#FFFFFF"))
        };

        configPath = "/accent_color_config";
        preferenceKey = "accent_color";

        // Called last so that colorOptions, configPath and preferenceKey are already assigned when
        // the parent's onCreate runs; calling it first would let the parent run before these
        // assignments.
        super.onCreate(savedState);
    }
}
