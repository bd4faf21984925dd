/*
 * Collects the URL, flags, content type, charset and parameters for an HttpTransport request; each
 * setter returns the builder, so calls chain.
 */
package com.calsalio.module.api.request;

import java.util.TreeMap;

public class RequestBuilder {
    /**
     * The four flags stay false until set.
     */
    private boolean cache;

    private boolean gzip;

    private boolean retry;

    private boolean secure;

    private String url;
    private String contentType;
    private String charset;

    /**
     * The TreeMap keeps parameters sorted by key, so they iterate in ascending key order whatever
     * the order they were added; a null key throws.
     */
    private TreeMap<String, String> params = new TreeMap<>();


    /**
     * Adding a key that is already present overwrites its value.
     */
    public RequestBuilder addParam(String key, String val) {
        this.params.put(key, val);
        return this;
    }

    /**
     * Returns the live map, not a copy, so changes made through it alter this builder.
     */
    public TreeMap<String, String> getParams() {
        return params;
    }


    public String getUrl() {
        return url;
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public boolean isSecure() {
        return secure;
    }

    public RequestBuilder setSecure(boolean secure) {
        this.secure = secure;
        return this;
    }

    public boolean isRetry() {
        return retry;
    }

    public RequestBuilder setCache(boolean cache) {
        this.cache = cache;
        return this;
    }

    public boolean isGzip() {
        return gzip;
    }

    public RequestBuilder setGzip(boolean gzip) {
        this.gzip = gzip;
        return this;
    }

    public boolean isCache() {
        return cache;
    }

    public RequestBuilder setRetry(boolean retry) {
        this.retry = retry;
        return this;
    }

    public String getContentType() {
        return contentType;
    }

    public RequestBuilder setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public String getCharset() {
        return charset;
    }

    public RequestBuilder setCharset(String charset) {
        this.charset = charset;
        return this;
    }
}
