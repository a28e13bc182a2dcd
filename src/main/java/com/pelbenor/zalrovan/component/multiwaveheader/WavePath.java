/*
 * Builds a closed Path once, in the constructor, covering the strip between the top edge and a
 * sine curve of two full periods; the origin and offset values are kept beside it as given.
 */
package com.pelbenor.zalrovan.component.multiwaveheader;

import android.graphics.Path;

import display.DensityUtils;

class WavePath {

    int width;

    Path path;

    float originX;

    float originY;

    float originOffset;

    private float frequency;

    private float amplitude;

    int amplitudeScale;

    WavePath(int originX, int originY, int originOffset, float frequency, float amplitude,
             int wavesPerWidth, int height, int amplitudeScale) {
        // Width grows with both inputs: frequency 50 and wavesPerWidth 3 give 300.
        this.width = (int) (2 * frequency * wavesPerWidth);
        this.amplitudeScale = amplitudeScale;
        this.frequency = frequency;
        this.amplitude = amplitude;
        this.originX = originX;
        this.originY = originY;
        this.originOffset = originOffset;
        this.path = createPath(width, height);
    }

    private Path createPath(int width, int height) {
        // The sampling step is one dp in pixels, raised to at least 1 so the loop always advances.
        int precision = DensityUtils.dpToPx(1.0F);
        if (precision < 1) {
            precision = 1;
        }
        int amplitude = (int) (this.amplitude * amplitudeScale);

        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, height - amplitude);

        // two full sine periods across the path width
        for (int x = precision; x < width; x += precision) {
            // Crests sit at height minus twice the amplitude and troughs at height; with width
            // 200, x = 25 is a crest, 50 the midline and 75 a trough.
            path.lineTo(x, (height - amplitude) - (float) amplitude * (float) Math.sin(Math.PI * 4 * x / width));
        }

        path.lineTo(width, height - amplitude);
        path.lineTo(width, 0);
        path.close();

        return path;
    }
}
