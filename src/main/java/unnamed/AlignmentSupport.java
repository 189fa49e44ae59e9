/*
 * Holds a byte tag and a helper that throws NoWhenBranchMatchedException.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public record AlignmentSupport(byte tag) {
    public static void failUnmatched() {
        throw new NoWhenBranchMatchedException();
    }
}
