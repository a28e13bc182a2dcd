/*
 * Two kinds of content, recipes and ads, as enum constants.
 */
package com.pelbenor.zalrovan.util;

public enum ContentKind {
    RECIPE,
    ADS,
}
