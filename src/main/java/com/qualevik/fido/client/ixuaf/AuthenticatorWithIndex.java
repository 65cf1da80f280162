/*
 * Pairs a paged-UI authenticator with its index by holding an IndexedAuthenticator and reading
 * both values through it on demand.
 */
package com.qualevik.fido.client.ixuaf;

import androidx.annotation.NonNull;

import com.qualevik.fido.client.sdk.ui.IndexedAuthenticator;

/**
 * 带索引的身份验证器的封装对象
 */
public class AuthenticatorWithIndex {
    public final IndexedAuthenticator indexedAuthenticator;

    /**
     * 为带索引的身份验证器创建包装
     */
    public AuthenticatorWithIndex(@NonNull IndexedAuthenticator indexedAuthenticator) {
        this.indexedAuthenticator = indexedAuthenticator;
    }

    /**
     * 获取身份验证器。
     */
    public HeadlessAuthenticator getAuthenticator() {
        // Builds a new HeadlessAuthenticator on every call, so repeated calls return distinct
        // wrapper objects; compare what they wrap, not the wrappers.
        return new HeadlessAuthenticator(indexedAuthenticator.getAuthenticator());
    }

    /**
     * 获取身份验证器的索引。
     *
     */
    public int getIndex() {
        return indexedAuthenticator.getIndex();
    }
}
