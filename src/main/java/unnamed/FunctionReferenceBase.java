package unnamed;

public abstract class FunctionReferenceBase {
    // What the reference names is not kept: nothing reads it.
    protected FunctionReferenceBase(int arity, Class owner, String name, String signature,
            int flags) {
    }
}
