/*
 * Resolves a destination, given as a page string, a URI path or an explicit class, to an Activity
 * class and starts it on the main thread. The page table is parsed with Gson from a JSON asset
 * into a static QhPageList, and later registrations merge into it by path. A navigation runs all
 * interceptors first, then picks a context (Activity, the Fragment's context, or the application
 * context from init), then resolves the class, then posts the start call to the main looper.
 * Resolved page-to-class names are cached in a static map, which is cleared whenever a non-empty
 * page list is registered. Without init, a navigation that has neither an Activity nor an attached
 * Fragment stops early, because the fallback context is null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.router.QhPage;
import cn.com.ixrarex.bailianmobile.quickhome.bean.router.QhPageList;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhLogger;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 路由入口类
 */
public class QhRouter {

    /**
     * Asset file read by init, and read again lazily by findPage when no page table has been
     * loaded yet.
     */
    public static final String DEFAULT_ROUTER_FILE = "qhrouter.json";
    /**
     * Bundle key under which the jsonBody overloads put their string payload into the Intent
     * extras.
     */
    public static final String JSON_BODY = "jsonBody";

    private static final String TAG = "router";

    /**
     * Application context set by init; used as the fallback launch context and as the context for
     * the Application-started branch.
     */
    private static Context mContext;
    /**
     * Merged page table; stays null until a non-empty page list has been registered.
     */
    private static QhPageList qhPageList;
    /**
     * Created on the first addInterceptor call; interceptors run in insertion order on every
     * navigation.
     */
    private static List<QhRouterInterceptor> interceptors;
    private static boolean openLog;

    /**
     * 缓存起来，提升效率
     */
    private static Map<String, String> pages = new HashMap<>();

    /**
     * 立即初始化, 需要在使用前调用
     *
     * @param context
     */
    public static void init(Application context, boolean openLog) {
        QhRouter.mContext = context;
        QhRouter.openLog = openLog;
        // If the asset is missing or has no pages, qhPageList is left as it was, and findPage
        // retries loading on the first lookup.
        registerPages(mContext, DEFAULT_ROUTER_FILE);
        logi("init qhrouter");
    }

    /**
     * 设置导航数据，执行导航
     *
     * @param data
     */
    public static void navigate(final QhNavigationData data) {
        _navigate(data);
    }

    /**
     * 设置导航数据，执行导航
     *
     * @param activity
     * @param uri
     */
    public static void navigate(Activity activity, Uri uri) {
        // No destPage is set, so the destination comes from uri.getPath(); no extras are added.
        final QhNavigationData data = new QhNavigationData();
        data.setActivity(activity);
        data.setUri(uri);
        _navigate(data);
    }

    /**
     * 设置导航数据，执行导航
     *
     * @param activity
     * @param destPage
     * @param jsonBody
     */
    public static void navigate(Activity activity, String destPage, String jsonBody) {
        // Zero for both animations means overridePendingTransition is never called.
        navigate(activity, destPage, jsonBody, 0, 0);
    }

    /**
     * 设置导航数据，执行导航
     *
     * @param fragment
     * @param destPage
     * @param jsonBody
     */
    public static void navigate(Fragment fragment, String destPage, String jsonBody) {
        navigate(fragment, destPage, jsonBody, 0, 0);
    }

    /**
     * 设置导航数据，执行导航
     *
     * @param activity
     * @param destPage
     * @param jsonBody
     * @param enterAnim
     * @param exitAnim
     */
    public static void navigate(Activity activity, String destPage, String jsonBody, int enterAnim, int exitAnim) {
        // jsonBody is wrapped in a fresh Bundle under JSON_BODY; a null jsonBody is stored as a
        // null string value.
        final QhNavigationData data = new QhNavigationData();
        data.setDestPage(destPage);
        data.setActivity(activity);
        Bundle bundle = new Bundle();
        bundle.putString(JSON_BODY, jsonBody);
        data.setExtras(bundle);
        data.setEnterAnim(enterAnim);
        data.setExitAnim(exitAnim);
        _navigate(data);
    }

    /**
     * 设置导航数据，执行导航
     *
     * @param fragment
     * @param destPage
     * @param jsonBody
     * @param enterAnim
     * @param exitAnim
     */
    public static void navigate(Fragment fragment, String destPage, String jsonBody, int enterAnim, int exitAnim) {
        // Only the Fragment is set, so the main-thread runnable takes the Fragment branch, and the
        // animation goes through the fragment's host activity if it is attached.
        final QhNavigationData data = new QhNavigationData();
        data.setDestPage(destPage);
        data.setFragment(fragment);
        Bundle bundle = new Bundle();
        bundle.putString(JSON_BODY, jsonBody);
        data.setExtras(bundle);
        data.setEnterAnim(enterAnim);
        data.setExitAnim(exitAnim);
        _navigate(data);
    }

    /**
     * 依次执行拦截器，然后在主线程启动目标页面
     *
     * @param data
     */
    private static void _navigate(final QhNavigationData data) {
        // Interceptors run on the calling thread before any resolution, so they can rewrite the
        // destination, extras or flags.
        if (interceptors != null && !interceptors.isEmpty()) {
            for (QhRouterInterceptor interceptor : interceptors) {
                interceptor.intercept(data);
            }
        }
        if (data == null) {
            return;
        }
        Context context = getContext(data);
        if (context == null) {
            return;
        }
        // An empty path, an unknown page or a class that can't be loaded all end the navigation
        // here, with no callback.
        Class<?> clazz = getDestinationClass(data, context);
        if (clazz == null) {
            return;
        }
        final Intent intent = new Intent(context, clazz);
        // Flags value -1 means unset. Explicit flags replace everything, so a caller launching
        // from a non-Activity context must include FLAG_ACTIVITY_NEW_TASK itself. When flags are
        // unset, NEW_TASK is added because starting an activity from a non-Activity context needs
        // a new task.
        if (data.getExtras() != null) {
            intent.putExtras(data.getExtras());
        }
        // 设置Flag
        if (data.getFlags() != -1) {
            intent.setFlags(data.getFlags());
        } else if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // 在主线程执行导航
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // An Activity in the data takes precedence over a Fragment. With neither set, the
                // intent is started from the Application context.
                if (data.getActivity() != null) { // Activity启动
                    // A request code above 0 routes the result back to this activity's
                    // onActivityResult; 0 or a negative value does a plain start.
                    if (data.getRequestCode() > 0) {
                        data.getActivity().startActivityForResult(intent, data.getRequestCode(), data.getOptionsBundle());
                    } else {
                        data.getActivity().startActivity(intent, data.getOptionsBundle());
                    }
                    // overridePendingTransition is called right after the start, so it applies to
                    // this transition; both values 0 keep the default animation.
                    if (data.getEnterAnim() != 0 || data.getExitAnim() != 0) {
                        data.getActivity().overridePendingTransition(data.getEnterAnim(), data.getExitAnim());
                    }
                } else if (data.getFragment() != null) { // Fragment启动
                    Fragment fragment = data.getFragment();
                    if (data.getRequestCode() > 0) {
                        fragment.startActivityForResult(intent, data.getRequestCode(), data.getOptionsBundle());
                    } else {
                        fragment.startActivity(intent, data.getOptionsBundle());
                    }
                    // A detached fragment has no activity; in that case the start still happens
                    // but the animation is skipped.
                    if ((data.getEnterAnim() != 0 || data.getExitAnim() != 0) && fragment.getActivity() != null) {
                        fragment.getActivity().overridePendingTransition(data.getEnterAnim(), data.getExitAnim());
                    }
                } else {
                    // Neither an Activity nor a Fragment is set, so the intent was built with
                    // mContext and carries NEW_TASK unless the caller gave explicit flags.
                    QhRouter.mContext.startActivity(intent, data.getOptionsBundle());
                }
            }
        });
    }

    /**
     * 获取Context
     *
     * @param data
     * @return
     */
    private static Context getContext(final QhNavigationData data) {
        // Priority order is Activity, then the fragment's context if attached, then the
        // application context. A fragment with no context still launches through the fragment
        // later; only the Intent is built from mContext.
        Context context = QhRouter.mContext;
        if (data.getActivity() != null) { // Activity启动
            context = data.getActivity();
        } else if (data.getFragment() != null && data.getFragment().getContext() != null) { // Fragment启动
            context = data.getFragment().getContext();
        }
        return context;
    }

    /**
     * 获取目标组件类
     *
     * @param data
     * @param context
     * @return
     */
    private static Class<?> getDestinationClass(final QhNavigationData data, Context context) {
        // An explicit class skips both the lookup and the cache.
        if (data.getDestClass() != null) {
            return data.getDestClass();
        }
        String path = null;
        if (!TextUtils.isEmpty(data.getDestPage())) {
            path = data.getDestPage();
        } else if (data.getUri() != null) {
            path = data.getUri().getPath();
        }
        if (!TextUtils.isEmpty(path)) {
            // The cache key is the raw path, before basePath stripping. Only paths whose class
            // loaded are cached, so a failing path is looked up again on every call.
            final String activity = pages.get(path);
            if (TextUtils.isEmpty(activity)) {
                final String page = findPage(path, context);
                final Class<?> clazz = castToClass(page);
                if (clazz != null) {
                    pages.put(path, page);
                }
                return clazz;
            } else {
                // Even a cached name goes through Class.forName on each navigation.
                return castToClass(activity);
            }
        } else {
            return null;
        }
    }

    /**
     * 判断destPage是否包含在目标列表中，如果存在返回Activity，用于跳转
     *
     * @param destPage 字符串
     * @param context  Android组件运行的Context
     * @return 返回destPage对应的目标Activity
     */
    private static String findPage(String destPage, Context context) {
        // Lazy load from the default asset with the caller's context, for the case where init has
        // not loaded a table.
        if (qhPageList == null) {
            registerPages(context, DEFAULT_ROUTER_FILE);
            if (qhPageList == null) {
                return null;
            }
        }
        // The basePath prefix is removed before matching. With basePath "/qh", "/qh/cart" is
        // compared as "/cart".
        String basePath = qhPageList.getBasePath();
        if (!TextUtils.isEmpty(destPage) && destPage.startsWith(basePath)) {
            destPage = destPage.substring(basePath.length());
        }
        // Pages are scanned in list order and the first page whose path or any alias matches wins.
        // This is why merge order in registerPages matters.
        List<QhPage> pages = qhPageList.getPages();
        final int size = pages.size();
        for (int i = 0; i < size; i++) {
            QhPage page = pages.get(i);
            if (TextUtils.equals(destPage, page.getPath())) {
                return page.getActivity();
            }
            for (String alias : page.getPageAlias()) {
                if (TextUtils.equals(destPage, alias)) {
                    return page.getActivity();
                }
            }
        }
        //对资源ID支持
        final int resId = getStringId(context, destPage);
        if (resId > 0) {
            return context.getString(resId);
        }
        return null;
    }

    /**
     * 字符串转换类对象
     *
     * @param className
     * @return
     */
    private static Class<?> castToClass(String className) {
        // Null or empty names give null, and so does a class that isn't found (the stack trace is
        // printed).
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            clazz = null;
        }
        return clazz;
    }

    private static int getStringId(Context context, String key) {
        // getIdentifier returns 0 when no string resource has that name, which findPage treats as
        // no match.
        return context.getResources().getIdentifier(key, "string", context.getPackageName());
    }

    private static void logi(String msg) {
        // Messages are written only when init was called with openLog true.
        if (openLog) {
            QhLogger.i(TAG, msg);
        }
    }

    /**
     * 注册欲进行管理的页面
     *
     * @param context  an application {@link Context}
     * @param fileName A qhrouter file name which should be placed in assets directory.
     * @see #DEFAULT_ROUTER_FILE
     */
    public static void registerPages(final Context context, final String fileName) {
        // A null context or empty file name loads nothing and leaves the current table unchanged.
        if (context == null || TextUtils.isEmpty(fileName)) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open(fileName);
            // Lines are joined without separators, which JSON tolerates. The reader uses the
            // platform default charset.
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (Exception e) {
            // A read failure leaves the builder empty or partial; an empty string is then ignored
            // by registerPages(String).
            e.printStackTrace();
            logi("registerPages error");
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String stringResult = stringBuilder.toString();
        registerPages(stringResult);
    }

    /**
     * @param stringResult 路由配置文件的JSON内容
     */
    public static void registerPages(String stringResult) {
        // Invalid JSON leaves qhPageList null here, so nothing below runs and the current table
        // stays.
        QhPageList qhPageList = null;
        if (!TextUtils.isEmpty(stringResult)) {
            try {
                qhPageList = new Gson().fromJson(stringResult, QhPageList.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // Only a parsed list with at least one page changes state; an empty list leaves both the
        // table and the cache untouched.
        if (qhPageList != null && qhPageList.getPages() != null && qhPageList.getPages().size() != 0) {
            // The cache is dropped because a re-registered path may now map to a different
            // activity.
            pages.clear();
            // The first non-empty registration adopts the parsed list object as is.
            if (QhRouter.qhPageList == null || QhRouter.qhPageList.getPages() == null || QhRouter.qhPageList.getPages().size() == 0) {
                QhRouter.qhPageList = qhPageList;
            } else {
                // Merge rule: a page whose path already exists replaces the old entry and moves to
                // the end, while new paths are appended. For example, [/a, /b] merged with [/b',
                // /c] gives [/a, /b', /c].
                List<QhPage> pending = qhPageList.getPages();
                List<QhPage> target = QhRouter.qhPageList.getPages();
                for (QhPage p : pending) {
                    // 如果已经包含某个页面路径，需要更新
                    QhPage existPage = null;
                    for (QhPage oldPage : target) {
                        // Null entries never match an old page, so they are appended as they are.
                        if (p != null && oldPage != null && TextUtils.equals(p.getPath(), oldPage.getPath())) {
                            existPage = oldPage;
                            break;
                        }
                    }
                    if (existPage != null) {
                        target.remove(existPage);
                    }
                    target.add(p);
                }
            }
        }
    }

    /**
     * 设置导航路由拦截器
     *
     * @param interceptor
     */
    public static void addInterceptor(QhRouterInterceptor interceptor) {
        // Duplicates are not checked, so adding the same interceptor twice makes it run twice per
        // navigation.
        if (interceptors == null) {
            interceptors = new ArrayList<>();
        }
        interceptors.add(interceptor);
    }

}
