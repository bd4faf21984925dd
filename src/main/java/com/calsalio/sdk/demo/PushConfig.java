package com.calsalio.sdk.demo;

/**
 * 推送配置.
 */
public final class PushConfig {

    /**
     * 推送相关权限.
     */
    public final static class Permissions {

        /** 百度推送写入权限. */
        public final static String PUSH_INFO_PROVIDER_PERMISSION =
                "baidu.push.permission.WRITE_PUSHINFOPROVIDER." + AppConfig.PACKAGE_NAME;

        /** JPUSH 消息推送定义权限. */
        public final static String JPUSH_MESSAGE_PERMISSION = AppConfig.PACKAGE_NAME + ".permission.JPUSH_MESSAGE";
    }
}
