/*
 * StateCell holding an Integer: getInt unboxes the stored value and setInt boxes it. The
 * no-argument constructor starts at 0.
 */
package unnamed;

public class IntStateCell extends StateCell {
    public IntStateCell() {
        this(0);
    }

    public IntStateCell(int value) {
        super(value);
    }

    public int getInt() {
        return (Integer) getValue();
    }

    public void setInt(int value) {
        setValue(value);
    }
}
