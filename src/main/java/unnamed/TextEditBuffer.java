/*
 * Mutable text being edited, with a selection range and a composition range, where -1 marks no
 * composition. The setters store positions unchecked, and replace sorts its ends first.
 */
package unnamed;

public final class TextEditBuffer {
    public final StringBuilder text;
    public int selectionStart;
    public int selectionEnd;
    public int compositionStart = -1;
    public int compositionEnd = -1;

    public TextEditBuffer(String text, int selectionStart, int selectionEnd) {
        this.text = new StringBuilder(text);
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    public void replace(int start, int end, String value) {
        // e.g. on "abcd", replace(3, 1, "X") replaces "bc", giving "aXd", with the caret at 2 and
        // the composition cleared.
        final int from = Math.min(start, end);
        text.replace(from, Math.max(start, end), value);
        selectionStart = selectionEnd = from + value.length();
        compositionStart = compositionEnd = -1;
    }

    public void setComposition(int start, int end) {
        compositionStart = start;
        compositionEnd = end;
    }

    public void setSelection(int start, int end) {
        selectionStart = start;
        selectionEnd = end;
    }
}
