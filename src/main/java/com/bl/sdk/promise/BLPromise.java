/*
 * Promise that settles once, either fulfilled with a value or rejected with a reason, and runs its
 * callbacks on a shared cached thread pool. setResolver submits the task that will eventually call
 * resolve or reject, and done queues or runs a handler depending on state. then, except and when
 * each build a new promise whose resolver registers a done callback on the source promise or
 * promises. State changes happen under the promise's lock, and handlers added while pending are
 * flushed by handleAll after settlement.
 */
package com.bl.sdk.promise;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

@Deprecated
public class BLPromise {

    static private final String TAG = "BLPromise";

    /**
     * Three distinct state markers, which getState maps to names.
     */
    static private final int PENDING = 0xff000001;
    static private final int REJECTED = 0xff000002;
    static private final int FULFILLED = 0xff000003;

    /**
     * Shared by every promise, both for resolver tasks and for each done callback.
     */
    private static ExecutorService myExecutor = Executors.newCachedThreadPool();

    private volatile int myState = PENDING;

    private Object myValue;
    private ArrayList<IBLPromiseResultHandler> myHandlers;

    /**
     * Set by the first setResolver call; later calls see it non-null and return without submitting
     * anything.
     */
    private FutureTask<?> myTask = null;

    public BLPromise() {
        myState = PENDING;
        myHandlers = new ArrayList<IBLPromiseResultHandler>();
    }

    public BLPromise(Object taskOrValue) {
        myHandlers = new ArrayList<IBLPromiseResultHandler>();
        setResolver(taskOrValue);
    }

    public BLPromise setResolver(Object taskOrValue) {
        synchronized (this) {
            if (null != myTask) {
                return this;
            }
        }

        Callable<?> callable = null;
        // A plain value is wrapped in ValueTask, which resolves with that value on the executor; a
        // Callable is expected to settle the promise itself through callbacks.
        if (taskOrValue instanceof Callable) {
            callable = (Callable<?>) taskOrValue;
        } else {
            callable = new ValueTask(new IBLPromiseTaskHandler() {

                @Override
                public void onSuccess(Object data) {
                    BLPromise.this.resolve(data);
                }

                @Override
                public void onFailure(Object error) {
                    BLPromise.this.reject(error);
                }
            }, taskOrValue);
        }

        myTask = new FutureTask<>(callable);
        myExecutor.submit(myTask);
        return this;
    }

    /**
     * Handlers added while pending are queued for handleAll; once settled, a fulfilled value is
     * passed as is and a rejection reason is converted to an Exception.
     */
    private void handle(final IBLPromiseResultHandler handler) {
        synchronized (this) {
            if (myState == PENDING) {
                myHandlers.add(handler);
                return;
            }
        }
        if (myState == FULFILLED) {
            handler.onResult(myValue);
        } else if (myState == REJECTED) {
            handler.onResult(createErrorResult(myValue));
        }
    }

    private Exception createErrorResult(Object reason) {
        // A String reason becomes an Exception with that message, an Exception is passed through,
        // and anything else becomes "Unknown Error".
        return myValue instanceof String ? new Exception((String) (reason)) :
                myValue instanceof Exception ? (Exception) reason : new Exception("Unknown Error");
    }

    /**
     * This runs after the state has left PENDING, so each handle call invokes its handler directly
     * instead of queuing it again.
     */
    private void handleAll() {
        for (IBLPromiseResultHandler handler : myHandlers) {
            handle(handler);
        }
        myHandlers.clear();
        myHandlers = null;
    }

    private void fulfill(Object result) {
        synchronized (this) {
            // Only the first settlement counts; a later fulfill or reject is ignored.
            if (myState != PENDING) {
                return;
            }
            myState = FULFILLED;
            myValue = result;
        }
        handleAll();
    }

    public void reject(Object reason) {
        synchronized (this) {
            if (myState != PENDING) {
                return;
            }
            myState = REJECTED;
            myValue = reason;
        }
        handleAll();
    }

    public void resolve(Object result) {
        // Adopts another promise by waiting for it and resolving with its value, so an inner
        // rejection, delivered as an Exception, rejects this one too; an Exception rejects and any
        // other value fulfills.
        if (result instanceof BLPromise) {
            BLPromise promise = (BLPromise) result;
            promise.done(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object data) {
                    resolve(data);
                    return data;
                }
            });
        } else if (result instanceof Exception) {
            reject(result);
        } else {
            fulfill(result);
        }
    }

    public void done(final IBLPromiseResultHandler handler) {
        // Handlers always run on an executor thread, even when the promise has already settled.
        Callable<Object> callable = new Callable<Object>() {

            public Object call() throws Exception {
                BLPromise.this.handle(handler);
                return null;
            }
        };
        myExecutor.submit(callable);
    }

    public BLPromise then(final IBLPromiseResultHandler handler) {
        final BLPromise promise = new BLPromise();

        Callable<Object> callable = new Callable<Object>() {

            @Override
            public Object call() throws Exception {
                BLPromise.this.done(new IBLPromiseResultHandler() {

                    @Override
                    public Object onResult(Object result) {
                        Object ret;
                        // An Exception skips this step's handler and propagates down the chain;
                        // the handler's return value goes through resolve, so returning an
                        // Exception rejects and returning a BLPromise is adopted.
                        if (null != result && result instanceof Exception) {
                            ret = result;
                        } else {
                            ret = handler.onResult(result);
                        }

                        promise.resolve(ret);
                        return ret;
                    }
                });
                return null;
            }
        };
        return promise.setResolver(callable);
    }

    public static BLPromise when(final BLPromise... blPromises) {
        final BLPromise promise = new BLPromise();
        // The result container lives in myValue before settlement, and each source writes its
        // result at its own index.
        promise.myValue = new SparseArray<Object>();

        Callable<Object> callable = new Callable<Object>() {

            @Override
            public Object call() throws Exception {

                int len = blPromises.length;
                for (int i = 0; i < len; i++) {
                    final int index = i;
                    blPromises[i].done(new IBLPromiseResultHandler() {

                        @Override
                        public Object onResult(Object result) {
                            SparseArray<Object> container = (SparseArray<Object>) promise.myValue;
                            boolean complete;
                            synchronized (container) {
                                container.put(index, result);
                                // Completion is counted by filled slots: with three sources, the
                                // third arrival makes the size 3 and resolves with the whole
                                // array, with errors stored as Exception entries. With no sources,
                                // nothing resolves it.
                                complete = container.size() == blPromises.length;
                            }

                            if (complete) {
                                promise.resolve(container);
                            }
                            return container;
                        }
                    });
                }
                return null;
            }
        };
        return promise.setResolver(callable);
    }

    public BLPromise except(final IBLPromiseResultHandler errorHandler) {
        final BLPromise promise = new BLPromise();
        Callable<Object> callable = new Callable<Object>() {

            @Override
            public Object call() throws Exception {
                BLPromise.this.done(new IBLPromiseResultHandler() {

                    @Override
                    public Object onResult(Object result) {
                        // Only Exception results reach errorHandler, and its return value settles
                        // the new promise.
                        if (result instanceof Exception) {
                            Object ret = errorHandler.onResult(result);
                            promise.resolve(ret);
                            return ret;
                        }
                        return null;
                    }
                });
                return null;
            }
        };
        return promise.setResolver(callable);
    }

    public void cancel() {
        // Interrupts the resolver task if it is still running; the promise state is left
        // unchanged.
        myTask.cancel(true);
    }

    public boolean isCancelled() {
        return myTask.isCancelled();
    }

    private String getState(int state) {
        switch (state) {
            case PENDING:
                return "PENDING";
            case REJECTED:
                return "REJECTED";
            case FULFILLED:
                return "FULFILLED";
        }
        return null;
    }

    /**
     * Resolver for plain values that reports the value as a success through the handler built in
     * setResolver.
     */
    private class ValueTask extends BLPromiseBaseTask {

        private Object myValue = null;

        public ValueTask(IBLPromiseTaskHandler core, Object value) {
            super(core);
            myValue = value;
        }

        @Override
        public Object call() throws Exception {
            myHandler.onSuccess(myValue);
            return myValue;
        }
    }
}
