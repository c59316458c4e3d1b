/*
 * Holds the state of one section in a filter list: a title, a type that also serves as the list
 * view type, flags for expansion, required, enabled, multi-select and visibility, a children list,
 * a default selected index and a layout id. The right-side filter dialogs read and change these
 * objects in place. FilterRightDialog treats type 0 as a list of SelectableItem children and type
 * 1 as a single FilterChildItem range. FilterItemBuilder wraps one instance and fills it through
 * chained setters.
 */
package com.cytatix.operator.widget.filter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import selection.ActionCallback;

public class FilterItem implements MultiItemEntity {
    /**
     * Starting value for displayType on each new item. It is a mutable static, so changing it
     * affects only items created afterwards.
     */
    public static int DEFAULT_TYPE = 9;

    private String title;
    private int type;
    private boolean expanded;
    private boolean required;
    private boolean enabled;
    private boolean multiSelect;
    /**
     * The element type depends on type. In FilterRightDialog, type 0 expects SelectableItem
     * elements, and type 1 reads only element 0 as a FilterChildItem.
     */
    private List<?> children;
    /**
     * Index of the child that is selected again when FilterRightDialog clears selections. A value
     * of -1, or any index not below the child count, means no default is restored.
     */
    private int selectedIndex = -1;
    /**
     * Defaults to true. When clearing, a visible type 0 item has all its children deselected even
     * if it has no valid default.
     */
    private boolean visible = true;
    private int displayType = DEFAULT_TYPE;
    private int layoutId;

    /**
     * Marked transient, so Java serialization skips the callback.
     */
    private transient ActionCallback payload;

    public FilterItem(){}

    public FilterItem(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setPayload(ActionCallback payload) {
        this.payload = payload;
    }

    public ActionCallback getPayload() {
        return payload;
    }

    public List<?> getChildren() {
        return children;
    }

    public void setChildren(List<?> children) {
        this.children = children;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Returns the same value as getType, so the adapter's view type and the dialogs' type checks
     * always agree.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Wraps one FilterItem created from the layout id, and every chained call changes that same
     * instance. build returns it without copying, so repeated build calls return the same object.
     */
    public static class FilterItemBuilder {
        FilterItem filterItem;

        public FilterItemBuilder(int layoutId) {
            filterItem = new FilterItem(layoutId);
        }

        public static FilterItemBuilder create(int layoutId) {
            return new FilterItemBuilder(layoutId);
        }

        public FilterItem build() {
            return filterItem;
        }

        public FilterItemBuilder payload(ActionCallback payload) {
            this.filterItem.setPayload(payload);
            return this;
        }

        public FilterItemBuilder children(List<?> children) {
            this.filterItem.setChildren(children);
            return this;
        }

        public FilterItemBuilder type(int type) {
            this.filterItem.setType(type);
            return this;
        }

        public FilterItemBuilder expanded(boolean expanded) {
            this.filterItem.setExpanded(expanded);
            return this;
        }

        public FilterItemBuilder required(boolean required) {
            this.filterItem.setRequired(required);
            return this;
        }

        public FilterItemBuilder enabled(boolean enabled) {
            this.filterItem.setEnabled(enabled);
            return this;
        }

        public FilterItemBuilder selectedIndex(int selectedIndex) {
            this.filterItem.setSelectedIndex(selectedIndex);
            return this;
        }

        public FilterItemBuilder multiSelect(boolean multiSelect) {
            this.filterItem.setMultiSelect(multiSelect);
            return this;
        }

        public FilterItemBuilder title(String title) {
            this.filterItem.setTitle(title);
            return this;
        }

        public FilterItemBuilder visible(boolean visible) {
            this.filterItem.setVisible(visible);
            return this;
        }
    }
}
