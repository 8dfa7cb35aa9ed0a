/*
 * Only the static factories can build one, so a success carries an empty message and no code and
 * an error carries no data. Callers check isSuccess before getData, and isNotVerified to pick out
 * the one coded failure.
 */
package com.selrivex.common.communicator;

/**
 * Result of a data call: the data on success, else the error message and, where one applies, the
 * response code.
 */
public class DataSource<T> {
    private final boolean success;
    private final T data;
    private final String msg;
    private final APIResponseCodeEnum code;

    private DataSource(boolean success, T data, String msg, APIResponseCodeEnum code) {
        this.success = success;
        this.data = data;
        this.msg = msg;
        this.code = code;
    }

    public static <T> DataSource<T> success(T data) {
        // A success's getMsg returns an empty string, not null.
        return new DataSource<>(true, data, "", null);
    }

    public static <T> DataSource<T> error(String msg) {
        return new DataSource<>(false, null, msg, null);
    }

    public static <T> DataSource<T> error(APIResponseCodeEnum code, String msg) {
        return new DataSource<>(false, null, msg, code);
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * False for success and for errors made without a code, since both leave code null.
     */
    public boolean isNotVerified() {
        return code == APIResponseCodeEnum.NOT_VERIFIED;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
