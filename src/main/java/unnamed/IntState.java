/*
 * IntStateCell whose getIntValue and setIntValue pass straight to getInt and setInt.
 */
package unnamed;

public final class IntState extends IntStateCell {
    public IntState(int value) {
        super(value);
    }

    public int getIntValue() {
        return getInt();
    }

    public void setIntValue(int value) {
        setInt(value);
    }
}
