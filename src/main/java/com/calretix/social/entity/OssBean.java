package com.calretix.social.entity;

/**
 * Answer of oss/getAliStsOssToken: where UpFileUtils uploads a file (endpoint + key, sending
 * securityToken), and the public address it is served at afterwards (host + key).
 */
public class OssBean {
    String endpoint;
    String host;
    /**
     * The token name marks it as an STS credential, which is temporary. Fetch a new OssBean rather
     * than keeping one.
     */
    String securityToken;

    public String getEndpoint() {
        return endpoint;
    }

    public String getHost() {
        return host;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
