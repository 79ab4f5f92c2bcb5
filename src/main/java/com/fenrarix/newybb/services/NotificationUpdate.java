/*
 * Starts DownloadService, binds to it and, once the connection arrives, registers a callback on
 * the binder and tells it to start downloading. startDownLoad has to run first, because the
 * connection object is what fills binder and sets isBinded, and onDestory reads both. onDestory
 * unbinds if bound, and stops the service only when the binder reports it was canceled. The
 * callback calls onDestory when the service reports the string "finish", so a finished download
 * unbinds without the caller's help.
 */
package com.fenrarix.newybb.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class NotificationUpdate {
    private String downloadUrl;
    private boolean isBinded;
    private DownloadService.DownloadBinder binder;
    private boolean isDestroy=true;
    private Context mContext;
    public NotificationUpdate(Context context){
        mContext = context;
    }

    public void startDownLoad(){
        Intent it = new Intent(mContext,DownloadService.class);
        mContext.startService(it);
        // The service is started before it is bound, so it stays alive after unbinding until
        // stopService is called.
        mContext.bindService(it, conn, Context.BIND_AUTO_CREATE);//绑定服务
    }
    public void onDestory(){

        // The isBinded check keeps the unbind to a single call, so a second onDestory call does
        // nothing here.
        if(isBinded){
            System.out.println(" onDestroy   unbindservice");
            mContext.unbindService(conn);
            isBinded = false;
        }
        // A null binder means the connection never arrived, so nothing is stopped in that case.
        if(binder!=null&&binder.isCanceled()){
           Intent it = new Intent(mContext,DownloadService.class);
            mContext.stopService(it);
        }

    }
    ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBinded = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is saved here so that onDestory can later ask whether the download was
            // canceled.
            binder = (DownloadService.DownloadBinder) service;
            isBinded = true;
            // The callback is added before start so that a "finish" result sent during the
            // download is not missed.
            binder.addCallback(callback);//设置监听器
            binder.start();//开始下载
        }
    };
    private ICallbackResult callback = new ICallbackResult() {

        @Override
        public void OnBackResult(Object s) {
            //收到finish时解绑，已取消时停止service
            if("finish".equals(s)){
                onDestory();
            }
        }
    };
    public interface ICallbackResult{
        void OnBackResult(Object s);
    }
}
