// Stand-in for the HMS game sample helper: the answer of an in-app purchase request.
package com.huawei.hms.game.common;

public interface IapApiCallback<T> {
    void onSuccess(T result);

    void onFail(Exception e);
}
