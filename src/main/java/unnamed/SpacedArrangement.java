package unnamed;

// align tag: 0 start, 1 centre, 2 end; null spreads the room between.
public record SpacedArrangement(float space, AlignmentSupport align) implements Arrangement {
    @Override
    public int offset(int free, int i, int k) {
        return align != null ? free * align.tag() / 2 : k > 1 ? free * i / (k - 1) : 0;
    }
}
