/*
 * Runs a composable lambda inside a restart group keyed by key. After each run it stores itself on
 * that group's RestartScope, so the group can later recompose on its own.
 */
package unnamed;

public final class ComposableBlock implements BinaryFunction {
    final int key;
    final Object lambda;

    public ComposableBlock(final int key, final boolean tracked, final Object lambda) {
        this.key = key;
        this.lambda = lambda;
    }

    @Override
    public Object apply(final Object composer, final Object changed) {
        final ComposeContext c = (ComposeContext) composer;
        c.startRestartGroup(key);
        ((BinaryFunction) lambda).apply(c, changed);
        c.endRestartGroup().block = this;
        return UnitValue.INSTANCE;
    }
}
