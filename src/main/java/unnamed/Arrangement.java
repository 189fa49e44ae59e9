package unnamed;

public interface Arrangement {
    float space();

    // Where child i of k moves when free px are left over.
    int offset(int free, int i, int k);
}
