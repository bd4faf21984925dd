package com.calsalio.module.api.interfaces;

import com.calsalio.module.api.request.RequestBuilder;

import java.io.IOException;
import java.util.Map;

/**
 * for HTTP devices control
 */
public interface HttpTransport {
    /**
     * @param url
     * @param module
     */
    String getWithParams(String url, String module, Map params) throws IOException;

    /**
     * @param url
     * @param module
     * @param callback
     */
    void getWithParamsAsync(String url, String module, Map params, ResultCallback callback);

    /**
     * @param module
     */
    String postWithParams(String url, String module, Map params) throws IOException;


    /**
     * @param module
     * @param callback
     */
    void postWithParamsAsync(String url, String module, Map params, ResultCallback callback);

    /**
     * Custom request wrapper
     *
     * @param builder set url,parameters and other elements
     */
    String get(RequestBuilder builder) throws IOException;

    /**
     * custom
     *
     * @param builder  set url,parameters and other elements
     * @param callback
     */
    void getAsync(RequestBuilder builder, ResultCallback callback);


    /**
     * Blocks the calling thread and reports failure by throwing IOException. The Async variants
     * instead return nothing and report through the ResultCallback, so callers of those should not
     * expect exceptions for transport errors.
     */
    String post(RequestBuilder builder) throws IOException;


    /**
     * @param builder
     * @param callback
     */
    void postAsync(RequestBuilder builder, ResultCallback callback);


    /**
     * @param url
     * @param callback
     */
    void download(String url, ResultCallback callback);

}
