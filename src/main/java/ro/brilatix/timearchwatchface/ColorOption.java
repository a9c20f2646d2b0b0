package ro.brilatix.timearchwatchface;

/**
 * A named colour offered by a colour picker.
 */
class ColorOption {
    final String name;
    /**
     * An ARGB colour, as ColorDrawable takes it.
     */
    final int color;

    ColorOption(String name, int color) {
        this.name = name;
        this.color = color;
    }
}
