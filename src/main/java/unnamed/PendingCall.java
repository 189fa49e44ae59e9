/*
 * Mutable pair holding a UnaryFunction block and a Resumable continuation.
 */
package unnamed;

public final class PendingCall {
    public UnaryFunction block;
    public Resumable continuation;
}
