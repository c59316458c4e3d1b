package com.cytatix.operator.widget;

/**
 * A text watcher for search boxes that report their text after typing pauses; override
 * onTextChanged (or afterTextChanged) to run the search.
 */
public abstract class DelayTextChangedListener extends SimpleTextWatcher {
}
