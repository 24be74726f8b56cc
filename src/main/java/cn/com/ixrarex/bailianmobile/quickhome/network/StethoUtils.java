/*
 * Optionally hooks the Stetho debugging library into the app and into OkHttp clients, reaching it
 * only through reflection. Both steps do nothing unless the stetho flag is set to true before they
 * run.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class StethoUtils {

    /**
     * False by default. It must be set before ApiManager.init, which calls initStetho.
     */
    public static boolean stetho;

    public static void initStetho(Context context) {
        if (stetho) {
            try {
                // Stetho is loaded by reflection so it stays an optional dependency
                Class stetho = Class.forName("com.facebook.stetho.Stetho");
                Method method = stetho.getDeclaredMethod("initializeWithDefaults",
                        Context.class);
                // The method is static, so the receiver is null. A missing class or method is
                // logged and ignored.
                method.invoke(null, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static OkHttpClient.Builder addNetworkInterceptor(OkHttpClient.Builder openBuilder) {
        if (stetho) {
            try {
                Class targetClass = Class.forName("com.facebook.stetho.okhttp3.StethoInterceptor");
                Constructor constructor = targetClass.getConstructor();
                Object object = constructor.newInstance();
                // The instanceof check keeps a loaded class that isn't an OkHttp Interceptor from
                // causing a ClassCastException.
                if (object instanceof Interceptor) {
                    openBuilder.addNetworkInterceptor((Interceptor) object);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The same builder is returned so calls can chain, whether or not an interceptor was
        // added.
        return openBuilder;
    }
}
