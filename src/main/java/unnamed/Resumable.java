/*
 * Callback handed a result object through resumeWith.
 */
package unnamed;

public interface Resumable {
    void resumeWith(Object result);
}
