package cn.com.ixrarex.bailianmobile.libs.pools;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Reuses objects through an unbounded lock-free queue. get takes a pooled object or builds one
 * with newInstance, then calls init(param) on Initable objects, whether new or reused. put calls
 * reset on Resetable objects and queues them, ignoring null.
 */
public abstract class ObjPool<T, R> {
    protected ConcurrentLinkedQueue<T> list = new ConcurrentLinkedQueue<T>();

    public T get(R param){
        T initObj = this.list.poll();
        if(initObj == null){
            initObj = newInstance(param);
        }
        if (initObj != null && initObj instanceof ObjPool.Initable) {
            ((ObjPool.Initable)initObj).init(param);
        }
        return initObj;
    }

    /**
     * May return null, in which case get returns null.
     */
    protected abstract T newInstance(R param);

    public void put(T item){
        if (item != null) {
            if (item instanceof ObjPool.Resetable) {
                ((ObjPool.Resetable)item).reset();
            }

            this.list.offer(item);
        }

    }

    public void clear(){
        this.list.clear();
    }

    public interface Resetable {
        void reset();
    }

    public interface Initable<R> {
        void init(R param);
    }
}
