package unnamed;

import java.util.concurrent.CancellationException;

@SuppressWarnings("serial")
public final class FlowAbortException extends CancellationException {
    public final transient FlowSink flow;

    public FlowAbortException(FlowSink flow) {
        super("Flow was aborted, no more elements needed");
        this.flow = flow;
    }

    /**
     * An empty stack keeps repeated throws cheap.
     */
    @Override
    public final Throwable fillInStackTrace() {
        // Stack trace of this exception does not matter, so we omit its collection.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
