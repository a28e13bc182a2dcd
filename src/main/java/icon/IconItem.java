package icon;

/**
 * An item shown as an image over a title.
 */
public interface IconItem {
    int getTitle();

    int getImageResId();
}
