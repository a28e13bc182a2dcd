/*
 * Immutable value object holding a rectangle shape's animatable properties: position, size,
 * opacity, corner radius, rotation, roundedness and a hidden flag, plus a name and a Path winding
 * direction. Values are set once in the full constructor and read back through plain getters. The
 * Lottie toContent hook yields no Content. Instead, createContent builds a ShapeContent around
 * this model.
 */
package app.lottie.model;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

import animation.ShapeContent;

public class RectangleShape implements ContentModel {
    private final String name;
    /**
     * Typed as the general AnimatableValue of PointF instead of AnimatablePointValue, so any
     * animatable that produces points fits here.
     */
    private final AnimatableValue<PointF, PointF> position;
    private final AnimatablePointValue size;
    private final AnimatableFloatValue opacity;
    /**
     * Path winding direction, used with Android Path drawing.
     */
    private final Path.Direction direction;
    private final AnimatableFloatValue cornerRadius;
    private final AnimatableFloatValue hidden;
    private final AnimatableFloatValue rotation;
    private final AnimatableFloatValue roundedness;

    /**
     * Leaves every field null, so every getter returns null for instances built this way.
     */
    public RectangleShape()
    {
        this(null,null,null,null,null,null,null,null,null);
    }

    @Override
    public Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
        // Returns no Content, so callers that render through this Lottie hook get nothing drawn
        // from this model.
        return null;
    }

    public ShapeContent createContent() {
        // Each call makes a new ShapeContent that refers to this model.
        return new ShapeContent( this);
    }

    public String getName() {
        return name;
    }

    public AnimatableFloatValue getHidden() {
        return hidden;
    }

    public Path.Direction getDirection() {
        return direction;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableFloatValue getOpacity() {
        return opacity;
    }

    public AnimatablePointValue getSize() {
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
     * Stores the references exactly as given, with no null checks. Changes made inside the passed
     * animatables show up through the getters.
     */
    public RectangleShape(String name, AnimatableValue<PointF, PointF> position, AnimatablePointValue size,
                          AnimatableFloatValue opacity, Path.Direction direction, AnimatableFloatValue cornerRadius,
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
