package unnamed;

public final class MathFacade {
}
