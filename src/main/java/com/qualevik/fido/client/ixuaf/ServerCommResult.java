/*
 * Holds the outcome of a server exchange: either error information or a response body, plus a
 * response code and message that are set separately. Success depends only on errorInfo being null.
 * A result carrying both a response and an error therefore counts as failed, and the no-argument
 * constructor gives a successful, empty result until a setter assigns an error.
 */
package com.qualevik.fido.client.ixuaf;

/**
 * 服务器通信返回结果封装对象
 */
public class ServerCommResult {
    public ErrorInfo errorInfo;
    public String response;
    /**
     * Stays 0 unless setResponseCode is called; no constructor fills it.
     */
    public short responseCode;
    public String responseMessage;

    /**
     * 构造一个表示错误的服务器通信结果。只设置错误信息，因此 isSuccessful() 返回 false
     *
     */
    public ServerCommResult(ErrorInfo ei) {
        this.setErrorInfo(ei);
    }

    /**
     * 构造一个表示服务器响应的通信结果。未设置错误信息，因此 isSuccessful() 返回 true。
     *
     */
    public ServerCommResult(String r) {
        this.setResponse(r);
    }

    /**
     * 构造一个空的服务器通信结果对象，值通过设置方法设置
     *
     */
    public ServerCommResult() {
        super();
    }

    /**
     * 获取错误信息。
     *        如果没有错误，则返回 null
     *
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    /**
     * 获取服务器通信返回的响应内容。
     *
     */
    public String getResponse() {
        return response;
    }

    /**
     * 获取响应代码。
     *
     */
    public short getResponseCode() {
        return responseCode;
    }

    /**
     * 获取响应信息。
     *
     */
    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * 是否没有设置错误信息。
     * @return 没有错误信息时为 true，否则为 false
     */
    public boolean isSuccessful() {
        // Ignores response, responseCode and responseMessage; any responseCode with no errorInfo
        // still reports success.
        return this.getErrorInfo() == null;
    }

    public void setErrorInfo(ErrorInfo error) {
        this.errorInfo = error;
    }

    public void setResponse(String data) {
        this.response = data;
    }

    public void setResponseCode(short responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
