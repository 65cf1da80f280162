/*
 * Adapts a PagedUIAuthenticators object, plus a fixed factor index, to the
 * AuthenticatorChoiceGroup interface. Most query methods forward straight to the wrapped object.
 * getAuthenticators and getAuthenticatorSets build their lists on the first call and cache them in
 * public fields, so later calls return the same list instances. Lookups by factor or AAID wrap a
 * non-null IndexedAuthenticator in an AuthenticatorWithIndex and pass a null result through as
 * null.
 */
package com.qualevik.fido.client.ixuaf;

import androidx.annotation.NonNull;

import com.qualevik.fido.client.sdk.ui.AuthenticatorSet;
import com.qualevik.fido.client.sdk.ui.IndexedAuthenticator;
import com.qualevik.fido.client.sdk.ui.PagedUIAuthenticators;
import com.qualevik.sdk.authenticator.Authenticator;

import java.util.ArrayList;
import java.util.List;

/**
 *     选择框
 */
public class AuthenticatorChoiceGroupImpl implements AuthenticatorChoiceGroup {
    /**
     *     因子索引
     */
    public final int callIdx;
    /**
     *  封装的分页身份验证器
     */
    public final PagedUIAuthenticators pagedUIAuthenticators;
    /**
     * Cache for getAuthenticators, null until its first call; once set it is returned unchanged,
     * so later changes to the paged array are not reflected.
     */
    public List<HeadlessAuthenticator> authenticatorList;
    /**
     * Cache for getAuthenticatorSets, with one entry per cached authenticator in the same order.
     */
    public List<AuthenticatorSet> authenticatorSets;
    /**
     *    为给定的分页身份验证器和因子索引创建一个新对象
     */
    public AuthenticatorChoiceGroupImpl(@NonNull PagedUIAuthenticators pagedUIAuthenticators, int callIdx) {
        this.pagedUIAuthenticators = pagedUIAuthenticators;
        this.callIdx = callIdx;
    }

    /**
     * 获取因子索引
     */
    @Override
    public int getFactorIndex() {
        return callIdx;
    }

    /**
     * 获取与此关联的身份验证器集合。可能是一个或多个对象身份验证器实例
     */
    @Override
    public List<HeadlessAuthenticator> getAuthenticators() {
        if (authenticatorList == null){
            // Capacity equals the paged array length, and each element is wrapped at its own
            // index; a three-element array yields wrappers at list positions 0, 1 and 2.
            authenticatorList = new ArrayList<>(pagedUIAuthenticators.getPagedUIAuthenticators().length);
            for (int i = 0; i < pagedUIAuthenticators.getPagedUIAuthenticators().length; i++){
                authenticatorList.add(i, new HeadlessAuthenticator(pagedUIAuthenticators.getPagedUIAuthenticators()[i]));
            }
        }
        return authenticatorList;
    }

    /**
     * 获取要更新的身份验证器的索引。
     */
    @Override
    public int getUpdateAuthenticatorIndex() {
        // Forwarded unchanged; this adapter keeps none of these flags itself.
        return pagedUIAuthenticators.getUpdateAuthenticatorIndex();
    }

    /**
     * 获取是否用于身份验证
     */
    @Override
    public boolean isAuthentication() {
        return pagedUIAuthenticators.isAuthentication();
    }

    /**
     * 获取身份验证集合是否用于更新。
     */
    @Override
    public boolean isUpdate() {
        return pagedUIAuthenticators.isUpdate();
    }

    /**
     * 确定是否包含给定验证因子的身份验证器。
     */
    @Override
    public boolean containsFactor(Authenticator.Factor factor) {
        return pagedUIAuthenticators.containsFactor(factor);
    }

    /**
     * 确定是否包含给定验证因子的身份验证器
     */
    @Override
    public boolean containsFactor(Authenticator.Factor factor, boolean checkAll) {
        return pagedUIAuthenticators.containsFactor(factor, checkAll);
    }

    /**
     * 确定是否包含给定 AAID 的身份验证器
     */
    @Override
    public boolean containsAaid(String aaid) {
        return pagedUIAuthenticators.containsAaid(aaid);
    }

    /**
     * 获取具有给定验证因子的身份验证器。
     *
     * @param factor -
     *                验证因子
     * @return 满足条件的身份验证器，没有时为 null
     */
    @Override
    public AuthenticatorWithIndex getAuthenticatorWithFactor(Authenticator.Factor factor) {
        IndexedAuthenticator indexedAuthenticator = pagedUIAuthenticators.getAuthenticatorWithFactor(factor);
        // A missing match is returned as null rather than wrapped, because AuthenticatorWithIndex
        // expects a non-null IndexedAuthenticator.
        if (indexedAuthenticator == null){
            return null;
        } else {
            return new AuthenticatorWithIndex(indexedAuthenticator);
        }
    }

    /**
     * 获取具有给定验证因子的身份验证器
     *
     * @param factor   -
     *                 验证因子
     * @return 满足条件的身份验证器，没有时为 null
     */
    @Override
    public AuthenticatorWithIndex getAuthenticatorWithFactor(Authenticator.Factor factor, boolean checkAll) {
        IndexedAuthenticator indexedAuthenticator = pagedUIAuthenticators.getAuthenticatorWithFactor(factor, checkAll);
        if (indexedAuthenticator == null){
            return null;
        } else {
            return new AuthenticatorWithIndex(indexedAuthenticator);
        }
    }

    /**
     * 获取具有给定 AAID 的身份验证器，没有时为 null。
     */
    @Override
    public AuthenticatorWithIndex getAuthenticatorWithAaid(String aaid) {
        IndexedAuthenticator indexedAuthenticator = pagedUIAuthenticators.getAuthenticatorWithAaid(aaid);
        if (indexedAuthenticator == null){
            return null;
        } else {
            return new AuthenticatorWithIndex(indexedAuthenticator);
        }
    }

    /**
     * 获取所有身份验证器的 AuthenticatorSet 列表。
     */
    @Override
    public List<AuthenticatorSet> getAuthenticatorSets() {
        if (authenticatorSets == null){
            authenticatorSets = new ArrayList<>();
            // Goes through getAuthenticators so the authenticator cache is filled first and each
            // set comes from those same wrappers. Sets are not deduplicated, so two authenticators
            // sharing a set give two entries.
            List<HeadlessAuthenticator> authenticators = getAuthenticators();
            for (int i = 0; i < authenticators.size(); i++){
                authenticatorSets.add(i, authenticators.get(i).getAuthenticatorSet());
            }
        }
        return authenticatorSets;
    }

    @Override
    public PagedUIAuthenticators getPagedUIAuthenticators(){
        // Returns the wrapped object itself, so callers can reach methods this adapter does not
        // forward.
        return this.pagedUIAuthenticators;
    }
}
