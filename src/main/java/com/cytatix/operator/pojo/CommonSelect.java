/*
 * Holds the state of a filter entry with two text inputs for FilterChildItem. Each input has its
 * current text, a hint and an error hint, and one flag asks for focus. The hints come from the
 * four-argument constructor or from the setters; the contents and the focus flag change through
 * the interface setters.
 */
package com.cytatix.operator.pojo;

import selection.FilterChildItem;

public class CommonSelect implements FilterChildItem {

    String content1;
    String content2;
    /**
     * Read through isRequestFocus; false until setRequestFocus changes it.
     */
    boolean requestFocus;
    String contentHint1;
    String contentHint2;
    String errorHint1;
    String errorHint2;

    public CommonSelect() {
    }

    /**
     * Sets only the four hints; both contents stay null and requestFocus stays false until they
     * are set.
     */
    public CommonSelect(String contentHint1, String contentHint2, String errorHint1, String errorHint2) {
        this.contentHint1 = contentHint1;
        this.contentHint2 = contentHint2;
        this.errorHint1 = errorHint1;
        this.errorHint2 = errorHint2;
    }

    @Override
    public String getContent1() {
        return content1;
    }

    @Override
    public String getContent2() {
        return content2;
    }

    @Override
    public String getContentHint1() {
        return contentHint1;
    }

    @Override
    public String getContentHint2() {
        return contentHint2;
    }

    @Override
    public String getErrorHint1() {
        return errorHint1;
    }

    @Override
    public String getErrorHint2() {
        return errorHint2;
    }

    @Override
    public boolean isRequestFocus() {
        return requestFocus;
    }

    @Override
    public void setContent1(String content) {
        this.content1 = content;
    }

    @Override
    public void setContent2(String content) {
        this.content2 = content;
    }

    public void setContentHint1(String contentHint) {
        this.contentHint1 = contentHint;
    }

    public void setContentHint2(String contentHint) {
        this.contentHint2 = contentHint;
    }

    public void setErrorHint1(String errorHint) {
        this.errorHint1 = errorHint;
    }

    public void setErrorHint2(String errorHint) {
        this.errorHint2 = errorHint;
    }

    @Override
    public void setRequestFocus(boolean requestFocus) {
        this.requestFocus = requestFocus;
    }

}
