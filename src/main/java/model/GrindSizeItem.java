package model;

import com.pelbenor.zalrovan.util.GrindSize;

/**
 * One grind size in a pick list, with whether it is the selected one.
 */
public class GrindSizeItem {

    private final GrindSize grindSize;
    private boolean selected;

    public GrindSizeItem(GrindSize grindSize) {
        this.grindSize = grindSize;
    }

    public GrindSize getGrindSize() {
        return grindSize;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
