/*
 * Callback for one asynchronous result of type T, or an error message.
 */
package com.evbetra.intelligence.cameras;

public interface BaseCommonCallBack<T> {
    void onNext(T bean);
    void onError(String message);
}
