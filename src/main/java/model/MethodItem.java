package model;

import icon.IconItem;

/**
 * A brew method tile: the CoffeeType name, its title string and its icon drawable.
 */
public class MethodItem implements IconItem {

    private final String name;
    private final int textResId;
    private final int iconResId;

    public MethodItem(String name, int textResId, int iconResId) {
        this.name = name;
        this.textResId = textResId;
        this.iconResId = iconResId;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getTitle() {
        return textResId;
    }

    @Override
    public int getImageResId() {
        return iconResId;
    }
}
