/*
 * Menu entry for the selection library. It holds a title, a menu ID, an icon ID and an integer
 * key, and Gson maps each one under its own field name. The key is also the sort value that
 * getSorter returns; setKey or the chaining key(position) sets it. Selection is not stored:
 * getSelected always returns false and setSelected ignores its argument.
 */
package com.cytatix.operator.entity;

import selection.SelectableItem;
import selection.Sortable;

import com.google.gson.annotations.SerializedName;

public class MenuBean implements SelectableItem, Sortable {
    
    @SerializedName("title")
    private String title;
    @SerializedName("menuId")
    private int menuId;
    @SerializedName("key")
    private int key;
    @SerializedName("iconId")
    private int iconId;
    
    /**
     * Leaves iconId and key at 0.
     */
    public MenuBean(String title, int menuId) {
        setTitle(title);
        setMenuId(menuId);
    }
    
    public MenuBean(String title, int menuId, int iconId) {
        setTitle(title);
        setMenuId(menuId);
        setIconId(iconId);
    }
    
    public int getIconId() {
        return iconId;
    }
    
    public int getKey() {
        return key;
    }
    
    public int getMenuId() {
        return menuId;
    }
    
    @Override
    public boolean getSelected() {
        return false;
    }
    
    @Override
    public int getSorter() {
        return key;
    }
    
    @Override
    public String getTitle() {
        return title;
    }
    
    /**
     * Returns this, so a key can be set inline. For example, new MenuBean(t, id).key(3) sorts by
     * 3.
     */
    public MenuBean key(int position) {
        this.key = position;
        return this;
    }
    
    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
    
    public void setKey(int key) {
        this.key = key;
    }
    
    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }
    
    @Override
    public void setSelected(boolean selected) {
    
    }
    
    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
