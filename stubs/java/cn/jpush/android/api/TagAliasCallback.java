// Stand-in for the JPush push service's callback interface (the service itself cannot be had here).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
