/*
 * Logging contract with an on/off switch, four severity levels that each take an optional tag, a
 * method for logging a throwable, and a default tag for the overloads that take no tag.
 */
package com.billy.android.preloader.util;

public interface ILogger {

    void showLog(boolean isShowLog);

    void debug(String message);

    void debug(String tag, String message);

    void info(String message);

    void info(String tag, String message);

    void warning(String message);

    void warning(String tag, String message);

    void error(String message);

    void error(String tag, String message);

    void throwable(Throwable throwable);

    String getDefaultTag();

}
