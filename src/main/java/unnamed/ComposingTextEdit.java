/*
 * Replaces the text being composed with new text and then places the cursor. If the buffer has a
 * composition range (compositionStart is not -1), that range is replaced; otherwise the current
 * selection is. Non-empty text is then marked as the new composition. The cursor is collapsed to a
 * position worked out from newCursorPosition and clamped to the buffer. equals, hashCode and
 * toString use only the plain text and the cursor position.
 */
package unnamed;

public final class ComposingTextEdit implements EditCommand {
    public final StyledText annotatedText;
    public final int newCursorPosition;

    public ComposingTextEdit(String text, int newCursorPosition) {
        this.annotatedText = new StyledText(text);
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public final void applyTo(final TextEditBuffer buffer) {
        final String value = this.annotatedText.text;
        final int compositionStart = buffer.compositionStart;
        int cursor = -1;
        // A compositionStart of -1 means no composition is active, so the selection is the range
        // that gets replaced.
        if (compositionStart != -1) {
            buffer.replace(compositionStart, buffer.compositionEnd, value);
            // Empty text is inserted but sets no new composition range.
            if (value.length() > 0) {
                buffer.setComposition(compositionStart, value.length() + compositionStart);
            }
        }
        else {
            final int selectionStart = buffer.selectionStart;
            buffer.replace(selectionStart, buffer.selectionEnd, value);
            if (value.length() > 0) {
                buffer.setComposition(selectionStart, value.length() + selectionStart);
            }
        }
        // The cursor is only known when the selection is collapsed; otherwise it stays -1.
        final int start = buffer.selectionStart;
        final int end = buffer.selectionEnd;
        if (start == end) {
            cursor = end;
        }
        int target;
        // A positive newCursorPosition counts from the cursor, less one; zero or below counts back
        // by the text length as well. For example, cursor 5 and position 1 give 5; cursor 5 and
        // position 0 with 3-character text give 2.
        if (this.newCursorPosition > 0) {
            target = cursor + this.newCursorPosition - 1;
        }
        else {
            target = cursor + this.newCursorPosition - value.length();
        }
        // Clamping to 0..text length keeps the result in range, including when cursor is still -1:
        // -1 + 1 - 1 = -1 becomes 0.
        final int clamped = MathUtil.clampInt(target, 0, buffer.text.length());
        buffer.setSelection(clamped, clamped);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ComposingTextEdit)) {
            return false;
        }
        final ComposingTextEdit composingTextEdit = (ComposingTextEdit)o;
        // Only the plain string inside annotatedText is compared, together with the cursor offset.
        return Checks.areEqual(this.annotatedText.text, composingTextEdit.annotatedText.text) && this.newCursorPosition == composingTextEdit.newCursorPosition;
    }

    @Override
    public final int hashCode() {
        // Built from the same two values that equals compares, so equal commands hash alike.
        return this.annotatedText.text.hashCode() * 31 + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SetComposingTextCommand(text='");
        sb.append(this.annotatedText.text);
        sb.append("', newCursorPosition=");
        sb.append(this.newCursorPosition);
        sb.append(')');
        return sb.toString();
    }
}
