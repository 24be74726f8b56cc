/*
 * Holds the custom permission name this package uses for JPush messages.
 */
package cn.com.ixrarex.bailianmobile.yike;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "cn.com.ixrarex.bailianmobile.yike.permission.JPUSH_MESSAGE";
  }
}
