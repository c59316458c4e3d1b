/*
 * Immutable, ordered list of filter rules for multi-tag inventory.
 */
package com.lorrevan.uhf.api.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Configures multi-tag inventory filter rules.
 */
public final class MultiTagFilterConfig {

    private final List<MultiTagFilterRule> rules;

    public MultiTagFilterConfig(List<MultiTagFilterRule> rules) {
        // A null list becomes an empty one; otherwise the list is copied and wrapped, so later
        // changes by the caller do not show, and getRules() cannot be modified.
        if (rules == null) {
            this.rules = Collections.emptyList();
            return;
        }
        this.rules = Collections.unmodifiableList(new ArrayList<MultiTagFilterRule>(rules));
    }

    public static MultiTagFilterConfig of(MultiTagFilterRule... rules) {
        List<MultiTagFilterRule> value = new ArrayList<MultiTagFilterRule>();
        // Null varargs also give an empty rule list; null elements are kept.
        if (rules != null) {
            Collections.addAll(value, rules);
        }
        return new MultiTagFilterConfig(value);
    }

    public List<MultiTagFilterRule> getRules() {
        return rules;
    }
}
