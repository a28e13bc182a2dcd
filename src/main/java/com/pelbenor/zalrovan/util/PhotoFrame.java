/*
 * Lists four photo frame styles, each pairing a drawable with six integer layout values for the
 * frame and its logo, plus a drawBelow flag; the getters return these unchanged. Only
 * EMBED_SPLATTER_FRAME_BOTTOM_LOGO sets drawBelow. The three bottom-logo frames use a logo top
 * margin of 112, against 2 for the top-logo frame.
 */
package com.pelbenor.zalrovan.util;

import androidx.annotation.Keep;

import com.pelbenor.zalrovan.R;

@Keep
public enum PhotoFrame {

    BASIC_FRAME_TOP_LOGO(R.drawable.ic_photo_frame_top_logo_basic, 30, 10, 20, 5, 16, 2, false),
    EMBED_SPLATTER_FRAME_BOTTOM_LOGO(R.drawable.ic_photo_frame_splatter_embed_new, 30, 10, 10, 5, 16, 112, true),
    CURVED_FRAME_BOTTOM_LOGO_CURVED(R.drawable.ic_photo_frame_bottom_logo_curved, 30, 10, 10, 5, 16, 112, false),
    SPLATTER_FRAME_BOTTOM_LOGO(R.drawable.ic_photo_frame_bottom_logo_splatter_hashtag, 30, 10, 10, 5, 16, 112, false);
    
    private int drawableId;
    private int heightPercent;
    private int widthPercent;
    private int topMarginPercent;
    private int leftMarginPercent;
    private boolean drawBelow;

    private int logoHeightPercent;
    private int logoTopMarginPercent;

    /**
     * drawBelow is the last argument but not the last field. For example, BASIC_FRAME_TOP_LOGO
     * reads as height 30, width 10, top margin 20, left margin 5, logo height 16, logo top margin
     * 2, drawBelow false.
     */
    PhotoFrame(int drawableId, int heightPercent, int widthPercent, int topMarginPercent, int leftMarginPercent, int logoHeightPercent, int logoTopMarginPercent, boolean drawBelow) {
        this.drawableId = drawableId;
        this.heightPercent = heightPercent;
        this.widthPercent = widthPercent;
        this.topMarginPercent = topMarginPercent;
        this.leftMarginPercent = leftMarginPercent;
        this.drawBelow = drawBelow;
        this.logoHeightPercent = logoHeightPercent;
        this.logoTopMarginPercent = logoTopMarginPercent;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getHeightPercent() {
        return heightPercent;
    }

    public int getLeftMarginPercent() {
        return leftMarginPercent;
    }

    public int getLogoHeightPercent() {
        return logoHeightPercent;
    }

    public int getLogoTopMarginPercent() {
        return logoTopMarginPercent;
    }

    public int getTopMarginPercent() {
        return topMarginPercent;
    }

    public int getWidthPercent() {
        return widthPercent;
    }

    public boolean isDrawBelow() {
        return drawBelow;
    }
}
