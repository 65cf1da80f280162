/*
 * Supplies empty default bodies for the notification callbacks of the authenticate-transaction
 * event listener, so a subclass overrides only the events it cares about. Any interface method not
 * defined here still has to be implemented by the subclass.
 */
package com.qualevik.fido.client.ixuaf;

import com.qualevik.fido.client.sdk.core.INotifyUafResultCallback;
import com.qualevik.fido.client.sdk.model.AccountInfo;
import com.qualevik.fido.client.sdk.model.Authenticator;
import com.qualevik.fido.client.sdk.model.Transaction;

/**
 * 授权事件监听的抽象类
 */
public abstract class AuthenticationEventListener implements IXUAFAuthenticateTransactionEventListener {
    /**
     * 显示事务时调用。
     */
    public void onAuthDisplayTransaction(final Transaction transaction){}
    /**
     *        OTP 授权令牌事件监听回调方法
     */
    public void onAuthConfirmationOTP(final String title){}
    /**
     * Authentication 证书过期预警 时调用
     */
    public void onAuthExpiryWarning(INotifyUafResultCallback.ExpiryWarning[] ow){}
    /**
     * 用户锁定警告
     */
    public void onUserLockWarning(){}
    /**
     *  授权账号列表可用时调用
     */
    public void onAccountListAvailable(final AccountInfo[] al){}
    /**
     * 提交失败授权尝试失败事件监听回调方法
     * @param errorCode 错误代码
     * @param errorMessage 错误信息
     */
    public void onSubmitFailedAttemptFailed(final int errorCode, String errorMessage){}
    /**
     * 提交失败授权尝试完成事件监听回调方法
     * @param authenticator 失败尝试的授权
     * @param authReferenceID 事务的参考标识符
     */
    public void onSubmitFailedAttemptComplete(final Authenticator authenticator, String authReferenceID){
        // The default only reads the title and discards it, so completion has no visible effect,
        // and a null authenticator throws NullPointerException here.
        authenticator.getTitle();
    }
}
