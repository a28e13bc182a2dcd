package com.pelbenor.zalrovan.util;

import java.util.Collection;

public class CollectionUtils {

    /**
     * The strings in the collection's iteration order.
     */
    public static String[] toArray(Collection<String> items) {
        return items.toArray(new String[0]);
    }
}
