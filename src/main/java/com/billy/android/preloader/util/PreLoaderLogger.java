/*
 * Writes to the Android log through android.util.Log, gated by a flag that showLog sets. Each
 * single-argument level method calls its tagged overload with getDefaultTag. The throwable method
 * builds a location header from the call stack and logs it at error level, so it is silenced too
 * while the flag is off.
 */
package com.billy.android.preloader.util;

import android.util.Log;

public class PreLoaderLogger implements ILogger {
    /**
     * Starts false, so debug, info, warning and error print nothing until showLog(true) is called.
     */
    private boolean isShowLog;

    @Override
    public void showLog(boolean isShowLog) {
        this.isShowLog = isShowLog;
        // This line is logged whatever the flag, so switching logging off still leaves a trace.
        Log.i(getDefaultTag(), "showLog=" + isShowLog);
    }

    @Override
    public void debug(String message) {
        debug(getDefaultTag(), message);
    }

    @Override
    public void debug(String tag, String message) {
        // A null tag or message is replaced by an empty string before it reaches Log; each level
        // method repeats the same guard.
        if (isShowLog)
            Log.d(tag == null ? "" : tag, message == null ? "" : message);
    }

    @Override
    public void info(String message) {
        info(getDefaultTag(), message);
    }

    @Override
    public void info(String tag, String message) {
        if (isShowLog)
            Log.i(tag == null ? "" : tag, message == null ? "" : message);
    }

    @Override
    public void warning(String message) {
        warning(getDefaultTag(), message);
    }

    @Override
    public void warning(String tag, String message) {
        if (isShowLog)
            Log.w(tag == null ? "" : tag, message == null ? "" : message);
    }

    @Override
    public void error(String message) {
        error(getDefaultTag(), message);
    }

    @Override
    public void error(String tag, String message) {
        if (isShowLog)
            Log.e(tag == null ? "" : tag, message == null ? "" : message);
    }

    @Override
    public void throwable(Throwable throwable) {
        // Uses the frame at index 3 of the current thread's stack trace as the location to report,
        // so adding or removing a wrapper method between the caller and here changes which frame
        // is picked.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        String message = getMessageByStackTrace(stackTraceElement);
        // The header and the Log.getStackTraceString output are joined by a newline and sent at
        // error level under the default tag.
        error(message + "\n" + Log.getStackTraceString(throwable));
    }


    public static String getMessageByStackTrace(StackTraceElement stackTraceElement) {
        String threadName = Thread.currentThread().getName();
        String fileName = stackTraceElement.getFileName();
        String namePath = stackTraceElement.getClassName();
        String methodName = stackTraceElement.getMethodName();
        int lineNumber = stackTraceElement.getLineNumber();
        return "[ThreadId=" + Thread.currentThread().getId() + " & ThreadName=" + threadName + " & FileName=" + fileName + " & ClassName=" + namePath + " & MethodName=" + methodName + " & LineNumber=" + lineNumber + " ] ";

    }

    @Override
    public String getDefaultTag() {
        return "PreLoader";
    }

}
