/*
 * Keeps only the latest event emitted, overwriting any earlier one.
 */
package unnamed;

public final class EventSink {
    public Object last;

    public void emit(final Object event) {
        last = event;
    }
}
