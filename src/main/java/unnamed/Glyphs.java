/*
 * Arrow glyphs as rows of '#' and spaces. UP and DOWN are three rows five wide; LEFT and RIGHT are
 * five rows three wide.
 */
package unnamed;

import java.util.List;

public final class Glyphs {
    public static final List UP = List.of("  #  ", " ### ", "#####");
    public static final List DOWN = List.of("#####", " ### ", "  #  ");
    public static final List LEFT = List.of("  #", " ##", "###", " ##", "  #");
    public static final List RIGHT = List.of("#  ", "## ", "###", "## ", "#  ");
}
