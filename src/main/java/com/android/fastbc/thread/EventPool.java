/*
 * Process-wide singleton, reached through get(). It holds concurrent maps from an int code to a
 * Handler and to a Handler.Callback. EventHandle lists the codes, with Scan as 0.
 */
package com.android.fastbc.thread;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.ConcurrentHashMap;

public class EventPool {
    private EventPool(){
        handlerMap = new ConcurrentHashMap<>();
        callbackMap = new ConcurrentHashMap<>();
    }
    public static class Self{
        /**
         * The holder class creates the instance when get() first touches it, and class
         * initialization runs it only once.
         */
        private static final EventPool INSTANCE = new EventPool();

        private Self(){}
    }
    public static EventPool get(){
        return Self.INSTANCE;
    }

    /**
     * Source retention only, so the annotation serves compile-time checks and its constants are
     * plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventHandle{
        int Scan = 0;
    }
    public interface Call{
        boolean handleMessage(int what, @NonNull Message msg);
    }
    public class MyHandler extends Handler{
        private MyHandler(){}
    }

    private ConcurrentHashMap<Integer, Handler> handlerMap;
    private ConcurrentHashMap<Integer, Handler.Callback> callbackMap;



    public void AddHandlerMessage(int what, Handler.Callback callback){

    }
}
