/*
 * Holds the moments module's router name, its replaceable API base URL, the moment type codes and
 * the comment length limit.
 */
package com.selnevo.support.momentsmodule;

public class MomentsConstant {
    public static final String ROUTER_NAME = "moments";

    private static String BaseUrl = "https://api-dev.example/";
    public static String getBaseUrl(){
        return BaseUrl;
    }
    /**
     * Must run before MomentListNetworkManager is first created, because its constructor reads
     * getBaseUrl only once.
     */
    public static void initBaseUrl(String url){
        BaseUrl = url;
    }

    /*--------消息类型------*/
    public final static int MOMENTTYPE_BASE = 100;//原始数据类型
    public final static int MOMENTTYPE_IMAGE = 101;//图片类型
    public final static int MOMENTTYPE_AMAZEVIDEO = 102;//视频类型
    public final static int MOMENTTYPE_INNERFORWARD = 103;//内部转发类型

    public static final int MAX_EDITION_NUMBER = 300;//发表评论的最大长度
}
