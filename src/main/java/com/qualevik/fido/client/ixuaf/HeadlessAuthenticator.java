/*
 * Wraps one PagedUIAuthenticator and exposes its set, factor index, capture controller and
 * descriptor by forwarding each call. It holds no state beyond the wrapped object, so every value
 * is read fresh from it.
 */
package com.qualevik.fido.client.ixuaf;

import androidx.annotation.NonNull;

import com.qualevik.fido.client.sdk.ui.AuthenticatorDescriptor;
import com.qualevik.fido.client.sdk.ui.AuthenticatorSet;
import com.qualevik.fido.client.sdk.ui.PagedUIAuthenticator;
import com.qualevik.sdk.authenticator.controller.CaptureControllerProtocol;

public class HeadlessAuthenticator {
    public final PagedUIAuthenticator internalAuthenticator;

    /**
     * 创建分页身份验证器的包装
     *
     */
    public HeadlessAuthenticator(@NonNull PagedUIAuthenticator pagedUIAuthenticator) {
        this.internalAuthenticator = pagedUIAuthenticator;
    }

    /**
     * 获取此身份验证器关联的 AuthenticatorSet
     *
     */
    public AuthenticatorSet getAuthenticatorSet() {
        return internalAuthenticator.getAuthenticatorSet();
    }

    /**
     * 获取 AuthenticatorSet 中的因子索引
     *
     */
    public int getAuthenticatorSetIndex() {
        // The value is whatever getFactorIndex on the wrapped authenticator reports; this wrapper
        // does not compute or check it.
        return internalAuthenticator.getFactorIndex();
    }

    /**
     * 获取采集控制器。
     *
     */
    public CaptureControllerProtocol getController() throws Exception {
        // Any exception thrown by the wrapped getController reaches the caller unchanged.
        return internalAuthenticator.getController();
    }

    /**
     * 获取该身份验证器的描述信息。
     *
     */
    public AuthenticatorDescriptor getInfo() {
        return internalAuthenticator.getAuthenticatorInfo();
    }

    /**
     * 获取是否是多因子验证。
     */
    public boolean isPartOfMultiFactorAuthentication(){
        // Derived from the set on each call rather than stored; if the wrapped authenticator
        // returns no set, this throws NullPointerException.
        return internalAuthenticator.getAuthenticatorSet().isMultiFactor();
    }
}
