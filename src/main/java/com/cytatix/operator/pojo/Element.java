/*
 * Describes one spec value, identified by specId plus elementId, that selection lists show by
 * elementName.
 */
package com.cytatix.operator.pojo;

import com.alibaba.fastjson.annotation.JSONField;

import selection.ElementHolder;

import com.google.gson.annotations.Expose;

public class Element implements ElementHolder<Element> {

    public long specId;
    public long elementId;

    public String specName;
    public String elementName;

    public int elementStatus;

    /**
     * Holds itself by default, so getObject returns this until setObject swaps it; transient and
     * both JSON annotations keep the self-reference out of serialization, where it would recurse.
     */
    @JSONField(serialize = false, deserialize = false)
    @Expose(serialize = false)
    private transient Element element = this;

    @Override
    public Element getObject() {
        return element;
    }

    @Override
    public void setObject(Element element) {
        this.element = element;
    }

    @Override
    public String getTitle() {
        return elementName;
    }

    public void setTitle(String title) {
        this.elementName = title;
    }

    /**
     * Matches only when both specId and elementId agree; names are ignored.
     */
    public boolean sameElement(SpecElement specElement) {
        return this.specId == specElement.specId && this.elementId == specElement.elementId;
    }

    @Override
    public String toString() {
        return elementName;
    }
}
