/*
 * Pairs a cashier page with a presenter and routes Message objects between them. onCreate builds
 * and attaches the presenter, and onDestroy detaches it. Between those two calls,
 * page-to-presenter traffic goes through sendState and presenter-to-page traffic arrives through
 * receive. Both paths end on the main thread through two main-looper handlers.
 */
package com.ixrarex.bailianmobile.component.cashier.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 收银台的页面基类。页面与 presenter 互发消息：sendState 把消息交给对方的 update，
 * 对方随后在主线程的 replyMessage 里再收到一次；sendStateSelf 只交给页面自己的 replyMessage。
 */
public abstract class RMBaseActivity extends Activity {

    private RMBasePresenter presenter;

    private final Handler repHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            replyMessage(msg);
        }
    };

    private final Handler presenterHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (presenter != null) {
                presenter.replyMessage(msg);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter must return an RMBasePresenter subclass; anything else fails here with
        // ClassCastException, and null fails on attach.
        presenter = (RMBasePresenter) createPresenter();
        presenter.attach(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching first makes later presenter.sendState calls drop their messages; clearing
        // presenterHandler then keeps queued copies from reaching presenter.replyMessage after the
        // page is gone.
        presenter.detach();
        presenterHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 页面的 presenter
     */
    public abstract Object createPresenter();

    /**
     * presenter 发来的消息
     */
    public abstract void update(Message message);

    /**
     * presenter 发来的消息（主线程），或 sendStateSelf 发给自己的消息
     */
    public abstract void replyMessage(Message message);

    /**
     * 把消息交给 presenter
     */
    public void sendState(Message message) {
        presenter.update(message);
        // A copy is queued because the looper recycles a Message after dispatch; the caller's
        // original stays untouched for presenter.update, which already saw it synchronously on the
        // calling thread.
        presenterHandler.sendMessage(Message.obtain(message));
    }

    /**
     * 把消息交给页面自己（可在任意线程调用）
     */
    public void sendStateSelf(Message message) {
        repHandler.sendMessage(message);
    }

    public Handler getRepHandler() {
        return repHandler;
    }

    public Message getMsgObj(int what, Object obj) {
        return obtain(what, obj);
    }

    /**
     * Called by RMBasePresenter.sendState from any thread; both callbacks then run on the main
     * thread with the same Message, update first.
     */
    void receive(final Message message) {
        repHandler.post(new Runnable() {
            @Override
            public void run() {
                update(message);
                replyMessage(message);
            }
        });
    }

    static Message obtain(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        return message;
    }
}
