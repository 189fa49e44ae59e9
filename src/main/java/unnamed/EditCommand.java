/*
 * An edit step applied to a TextEditBuffer.
 */
package unnamed;

public interface EditCommand {
    void applyTo(TextEditBuffer buffer);
}
