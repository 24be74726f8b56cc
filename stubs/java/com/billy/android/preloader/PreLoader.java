// Stand-in for the PreLoader library: only the members the app calls.
package com.billy.android.preloader;

import android.os.Handler;
import android.os.Looper;

import com.billy.android.preloader.interfaces.GroupedDataListener;
import com.billy.android.preloader.interfaces.GroupedDataLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs a group of loaders in the background as soon as they are given (preLoad) and hands each
 * loader's data to the listeners of its keyInGroup on the main thread: data that has already
 * arrived at once, later data and the data of every refresh when it arrives.
 */
public class PreLoader {

    private static final AtomicInteger ids = new AtomicInteger();
    private static final Map<Integer, Group> groups = new ConcurrentHashMap<>();
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static class Task {
        final GroupedDataLoader<?> loader;
        final List<GroupedDataListener<Object>> listeners = new CopyOnWriteArrayList<>();
        /** the run whose data counts; an older run that ends later is dropped */
        int run;
        boolean loaded;
        Object data;

        Task(GroupedDataLoader<?> loader) {
            this.loader = loader;
        }
    }

    private static class Group {
        final Map<String, Task> tasks = new ConcurrentHashMap<>();
    }

    /**
     * Starts the loaders at once and returns the id the group is listened to and refreshed by.
     */
    public static int preLoad(GroupedDataLoader... loaders) {
        int id = ids.incrementAndGet();
        Group group = new Group();
        for (GroupedDataLoader loader : loaders) {
            group.tasks.put(loader.keyInGroup(), new Task(loader));
        }
        groups.put(id, group);
        for (Task task : group.tasks.values()) {
            load(task);
        }
        return id;
    }

    /**
     * Listens to the loader of the listener's keyInGroup; false when there is no such loader.
     */
    @SuppressWarnings("unchecked")
    public static <T> boolean listenData(int id, GroupedDataListener<T> listener) {
        final Task task = task(id, listener.keyInGroup());
        if (task == null) {
            return false;
        }
        final GroupedDataListener<Object> l = (GroupedDataListener<Object>) listener;
        task.listeners.add(l);
        synchronized (task) {
            if (task.loaded) {
                deliver(l, task.data);
            }
        }
        return true;
    }

    /**
     * Loads the whole group again.
     */
    public static boolean refresh(int id) {
        Group group = groups.get(id);
        if (group == null) {
            return false;
        }
        for (Task task : group.tasks.values()) {
            load(task);
        }
        return true;
    }

    /**
     * Loads one loader of the group again.
     */
    public static boolean refresh(int id, String keyInGroup) {
        Task task = task(id, keyInGroup);
        if (task == null) {
            return false;
        }
        load(task);
        return true;
    }

    private static Task task(int id, String keyInGroup) {
        Group group = groups.get(id);
        return group == null || keyInGroup == null ? null : group.tasks.get(keyInGroup);
    }

    private static void load(final Task task) {
        final int run;
        synchronized (task) {
            run = ++task.run;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object data = null;
                try {
                    data = task.loader.loadData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Object result = data;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (task) {
                            if (run != task.run) {
                                return;
                            }
                            task.loaded = true;
                            task.data = result;
                        }
                        for (GroupedDataListener<Object> listener : task.listeners) {
                            listener.onDataArrived(result);
                        }
                    }
                });
            }
        });
    }

    /**
     * On the main thread at once, otherwise posted to it.
     */
    private static void deliver(final GroupedDataListener<Object> listener, final Object data) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onDataArrived(data);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDataArrived(data);
                }
            });
        }
    }
}
