/*
 * Runs each intent sent with startService on a dedicated background HandlerThread and dispatches
 * it by action string to an IntentAction in _actionMap. onCreate starts the thread and builds the
 * handler. onStartCommand packs the intent into a Message, and handleMessage passes it to
 * onHandleIntent on the looper thread. onHandleIntent logs the intent's contents, looks up the
 * action and runs it, logging any exception. onDestroy quits the looper, ending the thread.
 */
package com.veldenia.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A service that handles incoming intents on a background thread and
 * delegates each action to its registered handler.
 */
public abstract class ActionService extends Service {

    public Logger _logger;
    /**
     * Returned from every onStartCommand; START_STICKY asks the system to recreate the service
     * after it is killed, which then delivers a null intent.
     */
    public int _startFlag = START_STICKY;
    /**
     * Built in onCreate; onStartCommand and onDestroy dereference it, so they rely on the platform
     * calling onCreate first.
     */
    public volatile IntentHandler _intentHandler;
    public String _name;

    /**
     * Keyed by intent action and read only on the handler thread inside onHandleIntent; an action
     * with no entry is ignored.
     */
    public Map<String, IntentAction> _actionMap = new HashMap<String, IntentAction>();

    /**
     * Exceptions thrown here are caught and logged by onHandleIntent, so one failing action does
     * not stop later intents from being handled.
     */
    public interface IntentAction {
        void handle(Intent intent) throws Exception;
    }

    public ActionService(String name) {
        // getClass() is the runtime class, so each subclass logs under its own name.
        _logger = LoggerFactory.getLogger(getClass());
        // The name becomes the thread name in onCreate, so it must be set before the service is
        // created.
        setName(name);
    }

    public Handler getHandler() {
        return _intentHandler;
    }

    public Logger getLogger() {
        return _logger;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    public String getName() {
        return _name;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        final HandlerThread thread = new HandlerThread(_name);
        thread.start();

        _intentHandler = new IntentHandler(thread.getLooper());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quitting the looper ends the background thread and discards messages still queued.
        _intentHandler.getLooper().quit();
    }

    public void onHandleIntent(Intent intent){
        if(intent == null){
            _logger.trace("null intent");
        } else {
            _logger.trace("action {}", intent.getAction());
            _logger.trace("component {}", intent.getComponent());
            _logger.trace("categories {}", intent.getCategories());
            final Bundle bundle = intent.getExtras();

            if(bundle != null){
                _logger.trace("bundle:");
                for(String key : bundle.keySet()) {
                    _logger.trace("\t {}= {}", key, bundle.get(key));
                }
            }
        }

        // A null intent, as a sticky restart delivers, is only logged and then dropped.
        if(intent == null){
            return;
        }

        final String action = intent.getAction();
        final IntentAction handler = _actionMap.get(action);

        _logger.trace("action {} => {}", action, handler);

        if(handler == null){
            return;
        }

        try {
            handler.handle(intent);
        } catch (Exception e) {
            _logger.error("{}", e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        final Message message = _intentHandler.obtainMessage();
        // startId is stored in arg1, but handleMessage reads only obj.
        message.arg1 = startId;
        message.obj = intent;
        _intentHandler.sendMessage(message);

        return _startFlag;
    }

    public void setName(String name) {
        this._name = name;
    }

    public final class IntentHandler extends Handler {
        public IntentHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            onHandleIntent((Intent)message.obj);
        }
    }
}
