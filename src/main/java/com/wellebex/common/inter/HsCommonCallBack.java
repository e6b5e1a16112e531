package com.wellebex.common.inter;

/** Result of an asynchronous common call: a value, or an error code and message. */
public interface HsCommonCallBack<T> {
    void onSuccess(T result);

    void onError(String code, String message);
}
