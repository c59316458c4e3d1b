package com.cytatix.operator;

/**
 * Attribute sets of the filter bar and the segment tab action bar (res/values/attrs.xml).
 */
public final class Styleables {

    private Styleables() {
    }

    public static final class FilterViewStyleable {

        private FilterViewStyleable() {
        }

        public static final int[] filterView = R.styleable.filterView;
        public static final int[] segmentTabActionBar = R.styleable.segmentTabActionBar;
    }
}
