package app.lottie.model;

import android.graphics.PointF;

import animation.ShapeContent;
import content.Content;
import layer.BaseLayer;
import shape.ContentModel;

/**
 * Holds the animatable properties of a rectangle shape. All fields are final and the given
 * references are stored as passed, with no copies.
 */
public class RectangleShape implements ContentModel {
    private final ShapeName name;
    private final AnimatablePointValue<PointF, PointF> position;
    private final AnimatableSizeValue size;
    private final AnimatableFloatValue opacity;
    private final ShapeDirection direction;
    private final AnimatableFloatValue cornerRadius;
    private final AnimatableFloatValue hidden;
    private final AnimatableFloatValue rotation;
    private final AnimatableFloatValue roundedness;

    /**
     * Every property is null here, so callers of the getters must handle null.
     */
    public RectangleShape()
    {
        this(null,null,null,null,null,null,null,null,null);
    }

    @Override
    public Content toContent(com.airbnb.lottie.a_2 drawable, BaseLayer layer) {
        return null;
    }

    /**
     * The new content keeps a reference to this shape.
     */
    public ShapeContent createContent() {
        return new ShapeContent( this);
    }

    public ShapeName getName() {
        return name;
    }

    public AnimatableFloatValue getHidden() {
        return hidden;
    }

    public ShapeDirection getDirection() {
        return direction;
    }

    public AnimatablePointValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableFloatValue getOpacity() {
        return opacity;
    }

    public AnimatableSizeValue getSize() {
        return size;
    }

    public AnimatableFloatValue getRotation() {
        return rotation;
    }

    public AnimatableFloatValue getRoundedness() {
        return roundedness;
    }

    public AnimatableFloatValue getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Most parameters share the type AnimatableFloatValue, so swapping opacity, cornerRadius,
     * hidden, rotation or roundedness still compiles. Keep the argument order exact.
     */
    public RectangleShape(ShapeName name, AnimatablePointValue<PointF, PointF> position, AnimatableSizeValue size,
                          AnimatableFloatValue opacity, ShapeDirection direction, AnimatableFloatValue cornerRadius,
                          AnimatableFloatValue hidden, AnimatableFloatValue rotation,
                          AnimatableFloatValue roundedness) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.opacity = opacity;
        this.direction = direction;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
        this.rotation = rotation;
        this.roundedness = roundedness;
    }
}
