/*
 * Row model for the selection library's SelectOption. It holds a title with an optional subtitle,
 * detail, count and tag, plus the selected, enabled and position state that the list UI reads and
 * writes. Most constructors chain to the six-argument one, but the four-argument form sets its
 * fields itself. A single sortState int backs every sort getter and setter, so a value set under
 * one name is read back under all of them.
 */
package com.cytatix.operator.entity;

import java.io.Serializable;

import selection.SelectOption;

public class ListSelectBean implements SelectOption, Serializable {
    
    private boolean enabled = false;
    
    private String title;
    /**
     * Nullable, and stays null unless a constructor or setCount sets it. setCount takes an int, so
     * it cannot clear count back to null.
     */
    private Integer count;
    /**
     * 是否被选中
     */
    private boolean selected;
    
    private String subtitle;
    private String detail;
    
    /**
     * Can be any object. Java serialization of this bean fails unless the tag is null or is itself
     * Serializable.
     */
    private Object tag;
    
    private int position = 0;
    
    /**
     * Sort direction of a sort option; 0 (none) until a sort popup sets it.
     */
    private int sortState = 0;
    
    public ListSelectBean() {
    }
    
    public ListSelectBean(String title) {
        this(title, false);
    }
    
    public ListSelectBean(String title, boolean selected) {
        // Leaves detail, subtitle and count null, and enabled false.
        this(title, null, null, null, selected);
    }
    
    public ListSelectBean(String title, boolean selected, Integer count) {
        this(title, null, null, count, selected);
    }
    
    /**
     * The second argument (a sort key) is also the tag: the sale cart's sort options read it back
     * with getTag(), the other sort lists with getSubtitle().
     */
    public ListSelectBean(String title, String subtitle, boolean selected) {
        this(title, null, subtitle, null, selected);
        this.tag = subtitle;
    }
    
    public ListSelectBean(String title, String detail, String subtitle, Integer count, boolean selected) {
        this(title, detail, subtitle, count, selected, false);
    }
    
    public ListSelectBean(String title, String detail, String subtitle, Integer count, boolean selected, boolean enabled) {
        this.title = title;
        this.detail = detail;
        this.subtitle = subtitle;
        this.count = count;
        this.selected = selected;
        this.enabled = enabled;
    }
    
    /**
     * Does not chain. The detail argument is stored as subtitle, while the detail field stays null
     * and selected stays false.
     */
    public ListSelectBean(String title, String detail, Integer count, boolean enabled) {
        this.title = title;
        this.subtitle = detail;
        this.count = count;
        this.enabled = enabled;
    }
    
    @Override
    public int getPosition() {
        return position;
    }
    
    @Override
    public boolean isEnabled() {
        return this.enabled;
    }
    
    @Override
    public void setPosition(int i) {
        this.position = i;
    }
    
    public Object getTag() {
        return tag;
    }
    
    public String getSubtitle() {
        return subtitle;
    }
    
    @Override
    public boolean getSelected() {
        return selected;
    }
    
    @Override
    public String getTitle() {
        return title;
    }
    
    public Integer getCount() {
        return count;
    }
    
    public void setTag(Object object) {
        tag = object;
    }
    
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    public void setCount(int i) {
        count = i;
    }
    
    @Override
    public void setSelected(boolean isSelect) {
        selected = isSelect;
    }
    
    @Override
    public void setTitle(String title) {
        this.title = title;
    }
    
    @Override
    public int getSortState() {
        return sortState;
    }
    
    @Override
    public void setSortState(int sortState) {
        this.sortState = sortState;
    }
    
    /** The sort state under the names the sort screens read it by. */
    public int getSortDirection() {
        return sortState;
    }
    
    public void setSortDirection(int sortDirection) {
        this.sortState = sortDirection;
    }
    
    /**
     * Like getSortDirection, getSortType, getOrder and getSortOrder and their setters all share
     * sortState. For example, setOrder(2) makes getSortType() return 2.
     */
    public int getSortType() {
        return sortState;
    }
    
    public int getOrder() {
        return sortState;
    }
    
    public void setOrder(int order) {
        this.sortState = order;
    }
    
    public void setSortType(int sortType) {
        this.sortState = sortType;
    }
    
    public int getSortOrder() {
        return sortState;
    }
    
    public void setSortOrder(int sortOrder) {
        this.sortState = sortOrder;
    }
    
}
