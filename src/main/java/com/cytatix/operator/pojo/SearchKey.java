/*
 * Named search key in a selection list, with a mutex flag that isMutex exposes. choose and mutex
 * are UI state kept out of Gson output when @Expose is honoured.
 */
package com.cytatix.operator.pojo;

import selection.MutexSelectableItem;

import com.google.gson.annotations.Expose;

public class SearchKey implements MutexSelectableItem {
    public String name;
    public String searchKey;

    @Expose(serialize = false)
    public boolean choose;

    /**
     * 是否互斥
     */
    @Expose(serialize = false)
    public boolean mutex;

    public SearchKey() {
    }

    public SearchKey(String name, String searchKey) {
        this.name = name;
        this.searchKey = searchKey;
    }

    @Override
    public boolean getSelected() {
        return choose;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public boolean isMutex() {
        return mutex;
    }

    public void setMutex(boolean isMutex) {
        mutex = isMutex;
    }

    @Override
    public void setSelected(boolean selected) {
        choose = selected;
    }

    /**
     * Does nothing, so the title stays whatever name holds, as set by the constructor or directly
     * on the field.
     */
    @Override
    public void setTitle(String title) {
    }
}
