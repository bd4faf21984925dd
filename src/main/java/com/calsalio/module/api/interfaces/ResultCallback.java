/*
 * Reports an asynchronous call's start, its failure with a code, or its typed result.
 */
package com.calsalio.module.api.interfaces;

public interface ResultCallback<T> {

    void onStart();

    void onError(int errCode, Throwable t);

    void onSuccess(T t);
}
