// Stand-in for the Liz library's ColorPalette: colour alpha helper.
package org.horaapps.liz;

public class ColorPalette {

    /** Returns color with its alpha replaced by alpha (0..255). */
    public static int getTransparentColor(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
