package util;

/**
 * <pre>
 * desc   : 数据检查器
 * </pre>
 */

public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Ensures that an object reference is not null.
     */
    public static <T> void checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
    }

    // <editor-fold desc="字符串检查">

    /**
     * Ensures that a string reference is not null or empty.
     */
    public static void checkNotEmpty(String string, String errorMessage) {
        if (string == null || string.length() == 0) {
            throw new IllegalArgumentException(nullToEmpty(errorMessage));
        }
    }

    /**
     * Ensures that a string reference is not null or empty.
     */
    public static void checkNotEmpty(String string) {
        checkNotEmpty(string, null);
    }
    // </editor-fold>

    private static String nullToEmpty(String string) {
        return (string == null) ? "" : string;
    }
}
