/*
 * A ColumnPolicy given the alignment's bias and true as its third argument.
 */
package unnamed;

public final class RowPolicy extends ColumnPolicy {
    RowPolicy(Arrangement arrangement, VerticalAlignment alignment) {
        super(arrangement, alignment.bias(), true);
    }
}
