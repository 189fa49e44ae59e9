package unnamed;

public record v4(float left, float top, float right, float bottom) {
}
