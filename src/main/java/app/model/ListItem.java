package app.model;

import com.pelbenor.zalrovan.util.ContentKind;

/**
 * A row of a mixed list: a recipe or an ad.
 */
public interface ListItem {
    ContentKind getType();
}
