/*
 * Execution-context type with no members, so instances carry no state.
 */
package unnamed;

public final class NoneHandler implements ExecutionContext {
}
