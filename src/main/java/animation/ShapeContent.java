package animation;

import app.lottie.model.RectangleShape;

/**
 * The content made from a rectangle shape model. It keeps the shape it was made from.
 */
public class ShapeContent {
    private final RectangleShape shape;

    public ShapeContent(RectangleShape shape) {
        this.shape = shape;
    }
}
