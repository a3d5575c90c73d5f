package app.library.common.display.support.util;

public final class TextFormatter {
    private TextFormatter() {
    }

    /**
     * The text to draw: empty for null.
     */
    public static CharSequence format(CharSequence text) {
        return text == null ? "" : text;
    }
}
