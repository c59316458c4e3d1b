package selection;

/**
 * The range input of a filter (from / to): the typed bounds, their hints, the messages for a wrong
 * bound, and whether the input should take the focus when shown.
 */
public interface FilterChildItem {
    String getContent1();

    String getContent2();

    void setContent1(String content);

    void setContent2(String content);

    String getContentHint1();

    String getContentHint2();

    String getErrorHint1();

    String getErrorHint2();

    boolean isRequestFocus();

    void setRequestFocus(boolean requestFocus);
}
