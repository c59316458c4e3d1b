package com.cytatix.operator.manager.offline.error;

public class OfflineException extends Exception {

    /**
     * 异常特征（自定义）
     */
    private int errorCode = 1000;

    /**
     * 异常提示信息
     */
    private String errorMessage;


    /**
     * 异常可能包含的决定性缘由
     *
     * @see #OfflineException(int, String, Throwable)
     */
    private Throwable cause = null;

    /**
     * @param errorCode    异常特征（自定义）
     * @param errorMessage 异常提示信息
     * @see Exception
     */
    public OfflineException(int errorCode, String errorMessage) {
        // The message is not passed to super here, so getMessage() returns null. Read
        // getErrorMessage() instead.
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * <p>
     * 将任意异常包装为 OfflineException
     * </p>
     *
     * @param throwable 原始异常
     * @return 本次操作异常信息封装
     * @see Exception
     */
    public static OfflineException wrap(Throwable throwable) {
        // An OfflineException is returned unchanged with its own code. Any other throwable gets
        // code 1000 and becomes the cause. A null message is replaced by placeholder text.
        // throwable must not be null.
        if (throwable instanceof OfflineException) {
            return (OfflineException) throwable;
        } else {
            return new OfflineException(1000, throwable.getMessage() == null ? "OfflineException: UNKNOWN" : throwable.getMessage(), throwable);
        }
    }


    /**
     * @param cause        异常可能包含的决定性缘由
     * @param errorCode    异常特征（自定义）
     * @param errorMessage 异常提示信息
     * @see Exception
     */
    public OfflineException(int errorCode, String errorMessage, Throwable cause) {
        // The message and the cause both reach the superclass. The cause is also kept in this class's own field.
        super(errorMessage, cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.cause = cause;
    }

    /**
     * @return 异常特征（自定义）
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * @return 异常提示信息
     */
    public String getErrorMessage() {
        return errorMessage;
    }
}
