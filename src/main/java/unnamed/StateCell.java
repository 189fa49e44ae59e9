/*
 * Observable single-value cell. A read records the current reader. A write that differs under
 * Objects.equals stores the value and runs the recorded readers, while an equal write does
 * nothing.
 */
package unnamed;

public class StateCell extends ObservableState {
    private Object value;

    public StateCell(Object value) {
        this.value = value;
    }

    public Object getValue() {
        recordRead();
        return value;
    }

    public void setValue(Object value) {
        if (!Support.equal(this.value, value)) {
            this.value = value;
            notifyChanged();
        }
    }
}
