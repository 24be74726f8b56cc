/*
 * Runtime-permission helpers for Android M and later. Each requestXxx method checks whether a
 * permission group is already held and returns true if so. Otherwise it starts an asynchronous
 * system request under that group's code and returns false, and the grant result later reaches the
 * caller's onRequestPermissionsResult. There, checkPermission tests the grant array, while
 * getPermissionDetail and the toast helpers build a message from the readable names in Detail.
 * requestMultiPermission joins several groups into one request under Multi, and below M every
 * request method returns true without asking.
 */
package cn.com.ixrarex.bailianmobile.yike.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.widget.Tips;
import cn.com.ixrarex.bailianmobile.yike.R;
import cn.com.ixrarex.bailianmobile.yike.YkApplication;

public class DynPermissionUtils {
    /**
     * Request code used only by requestMultiPermission; it differs from the per-group codes 81 to
     * 87, so a result handler can tell a combined request from a single one.
     */
    public static final int Multi = 800;

    /**
     * Per-group request codes, also passed by callers in the requestCodes array of
     * requestMultiPermission.
     */
    public static final int Storage = 81;
    public static final int PhoneState = 82;
    public static final int Contact = 83;
    public static final int Camera = 84;
    public static final int Recorder = 85;
    public static final int Location = 86;
    public static final int Wifi = 87;

    /**
     * Maps a permission to its display text, loaded from resources when the class is initialised,
     * so YkApplication.getContext() must already work the first time any member is used. Only one
     * permission per group has an entry: WRITE_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION,
     * CHANGE_WIFI_STATE and CHANGE_WIFI_MULTICAST_STATE have none and return null here.
     */
    public static final ArrayMap<String, String> Detail = new ArrayMap<String, String>() {{
        put(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.bl_dynpermission_storage));//存储读取权限
        put(Manifest.permission.READ_PHONE_STATE, getString(R.string.bl_dynpermission_phone));//获取手机信息
        put(Manifest.permission.READ_CONTACTS, getString(R.string.bl_dynpermission_contacts));//通讯录权限
        put(Manifest.permission.CAMERA, getString(R.string.bl_dynpermission_camera));//相机权限
        put(Manifest.permission.RECORD_AUDIO, getString(R.string.bl_dynpermission_audio));//录音权限
        put(Manifest.permission.ACCESS_FINE_LOCATION, getString(R.string.bl_dynpermission_location));//定位
        put(Manifest.permission.ACCESS_WIFI_STATE, getString(R.string.bl_dynpermission_wifi));//WiFi权限
    }} ;

    public static String[] splitByComma(String str) {
        // The escaped pattern matches a literal comma.
        return split(str, "\\,");
    }

    /**
     * Returns an empty array for null or empty input rather than an array holding one empty
     * string. String.split drops trailing empty strings, so "a,b," yields two entries, which
     * requestMultiPermission relies on.
     */
    public static String[] split(String str, String separator) {
        String[] array = new String[0];
        if (!TextUtils.isEmpty(str)) {
            array = str.split(separator);
        }
        return array;
    }

    /**
     * Targets the system details page for this app's package; NEW_TASK lets the intent be started
     * from a non-Activity Context.
     */
    public static Intent getPermissionIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Linear scan; true if request appears anywhere in requestCodes.
     */
    private static boolean hasRequest(int request, @NonNull int[] requestCodes) {
        boolean has = false;
        for (int rc : requestCodes)
            if (request == rc) {
                has = true;
                break;
            }
        return has;
    }

    /**
     * Gathers the display names of denied permissions, joins them with commas and formats the
     * result into bl_dynpermission_info. The two arrays are read in parallel by index, so
     * permissions must be at least as long as grantResults. Denied permissions with no Detail
     * entry add nothing: if read and write storage are both denied, only the storage name appears,
     * once.
     */
    public static String getPermissionDetail(@NonNull String[] permissions,@NonNull int[] grantResults) {
        StringBuilder sb = new StringBuilder();
        if(permissions != null) {
            if(grantResults != null) {
                for (int i = 0, length = grantResults.length; i < length; ++i) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        String temp = Detail.get(permissions[i]);
                        if (!TextUtils.isEmpty(temp)) {
                            sb.append(temp).append(",");
                        }
                    }
                }
                if (sb.length() > 0) {
                    // Removes the trailing separator left by the last append.
                    sb.deleteCharAt(sb.length() - 1);
                }
            }
        }
        return getDynPermissionInfo(sb.toString());
    }

    /**
     * Checks each group named in requestCodes and collects every missing permission into one
     * request under Multi. Codes outside 81 to 87 are ignored. A true result means nothing was
     * missing, or requestCodes was null, or the device is below M; false means a request was
     * started and its outcome comes later. Example: for {Camera, Location} with the camera granted
     * and location not, only the fine and coarse location permissions are requested.
     */
    public static boolean requestMultiPermission(Activity activity, int[] requestCodes) {
        final boolean result;

        // Below M permissions are granted at install time, so nothing is asked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || requestCodes == null) {
            return true;
        }

        // Missing permissions are collected as "a,b," and split back into an array; the trailing
        // comma leaves no empty element.
        StringBuilder sb = new StringBuilder();
        boolean hasPermission;
        // A group counts as held only if all of its permissions are; if any one is missing, every
        // permission in the group is requested again, including those already granted.
        if (hasRequest(Storage, requestCodes)) {
            hasPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                sb.append(Manifest.permission.READ_EXTERNAL_STORAGE).append(",");
                sb.append(Manifest.permission.WRITE_EXTERNAL_STORAGE).append(",");
            }
        }
        if (hasRequest(PhoneState, requestCodes)) {
            hasPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                sb.append(Manifest.permission.READ_PHONE_STATE).append(",");
            }
        }
        if (hasRequest(Contact, requestCodes)) {
            hasPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                sb.append(Manifest.permission.READ_CONTACTS).append(",");
            }
        }
        if (hasRequest(Camera, requestCodes)) {
            hasPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                sb.append(Manifest.permission.CAMERA).append(",");
            }
        }
        if (hasRequest(Recorder, requestCodes)) {
            hasPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                sb.append(Manifest.permission.RECORD_AUDIO).append(",");
            }
        }
        if (hasRequest(Location, requestCodes)) {
            hasPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                sb.append(Manifest.permission.ACCESS_FINE_LOCATION).append(",");
                sb.append(Manifest.permission.ACCESS_COARSE_LOCATION).append(",");
            }
        }
        if (hasRequest(Wifi, requestCodes)) {
            hasPermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(activity, Manifest.permission.CHANGE_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(activity, Manifest.permission.CHANGE_WIFI_MULTICAST_STATE) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                sb.append(Manifest.permission.ACCESS_WIFI_STATE).append(",");
                sb.append(Manifest.permission.CHANGE_WIFI_STATE).append(",");
                sb.append(Manifest.permission.CHANGE_WIFI_MULTICAST_STATE).append(",");
            }
        }
        String[] permissions = splitByComma(sb.toString());
        if (permissions.length > 0) {
            // Asynchronous: the activity receives the outcome under request code Multi, and this
            // method has already returned false.
            ActivityCompat.requestPermissions(activity, permissions, Multi);
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * True only if every result is granted. An empty array, as after a cancelled request,
     * counts as denied.
     */
    public static boolean checkPermission(int[] grantResults) {
        boolean result = false;
        if (grantResults.length == 0) {
            return result;
        }
        for(int grantResult : grantResults) {
            if(grantResult != PackageManager.PERMISSION_GRANTED) {
                return result;
            }
        }
        result = true;
        return result;
    }

    /**
     * 检查存储读取权限
     */
    public static boolean requestStoragePermission(Activity activity) {
        final boolean result;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Storage needs both read and write; if either is missing, both are requested under
        // Storage.
        result = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!result) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, Storage);
        }
        return result;
    }

    /**
     * 检查电话权限
     */
    public static boolean requestPhonePermission(Activity activity) {
        final boolean result;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // A false return means a dialog may be showing; the caller should act on the PhoneState
        // result rather than retry at once.
        result = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        if (!result) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, PhoneState);
        }
        return result;
    }

    /**
     * 检查通讯录
     */
    public static boolean requestContactPermission(Activity activity) {
        final boolean result;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // The outcome arrives under Contact; on denial, toastContactFail or getContactFail gives
        // the matching message.
        result = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        if (!result) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, Contact);
        }
        return result;
    }

    /**
     * 相机权限
     */
    public static boolean requestCameraPermission(Fragment fragment) {
        final boolean result;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // The check runs against the host activity but the request goes through the fragment, so
        // the result arrives in the fragment's own callback. The fragment must be attached so
        // getActivity() returns a context.
        result = ActivityCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!result) {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, Camera);
        }
        return result;
    }
    public static boolean requestCameraPermission(Activity activity) {
        final boolean result;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Unlike the fragment variant, the result of this request goes to the activity under
        // Camera.
        result = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!result) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, Camera);
        }
        return result;
    }

    /**
     * 录音权限
     */
    public static boolean requestRecorderPermission(Activity activity) {
        final boolean result;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // A single permission makes up this group; it is requested under Recorder.
        result = ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (!result) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, Recorder);
        }
        return result;
    }
    /**
     * 定位权限
     */
    public static boolean requestLocationPermission(Activity activity) {
        final boolean result;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Both fine and coarse location must be held; if not, both are requested together under
        // Location.
        result = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (!result) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, Location);
        }
        return result;
    }

    /**
     * Wifi权限
     */
    public static boolean requestWifiPermission(Activity activity) {
        final boolean result;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // True only if all three Wi-Fi permissions are held; if any is missing, all three are
        // requested under Wifi.
        result = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.CHANGE_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.CHANGE_WIFI_MULTICAST_STATE) == PackageManager.PERMISSION_GRANTED;

        if (!result) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.CHANGE_WIFI_MULTICAST_STATE}, Wifi);
        }
        return result;
    }

    private static String getString(@StringRes int id) {
        // Resolves through the application-wide context, which is why Detail can be filled in a
        // static initialiser with no activity at hand.
        return YkApplication.getContext().getResources().getString(id);
    }

    private static String getDynPermissionInfo(String permission) {
        // Inserts one or more comma-joined permission names into the bl_dynpermission_info format.
        return String.format(getString(R.string.bl_dynpermission_info), permission);
    }

    private static void toast(String msg) {
        // Shows the message with the application context, so the toast helpers work without an
        // activity reference.
        Tips.show(YkApplication.getContext(), msg);
    }

    public static void toastContactFail() {
        // Builds the same text getContactFail returns, then shows it as a toast.
        toast(String.format(getString(R.string.bl_dynpermission_info),DynPermissionUtils.Detail.get(Manifest.permission.READ_CONTACTS)));
    }

    public static String getContactFail() {
        return getDynPermissionInfo(DynPermissionUtils.Detail.get(Manifest.permission.READ_CONTACTS));
    }

    public static void toastCameraFail() {
        toast(String.format(getString(R.string.bl_dynpermission_info),DynPermissionUtils.Detail.get(Manifest.permission.CAMERA)));
    }

    public static void toastLocationFail() {
        // Names only the fine-location entry, since coarse location has no text in Detail.
        toast(String.format(getString(R.string.bl_dynpermission_info),DynPermissionUtils.Detail.get(Manifest.permission.ACCESS_FINE_LOCATION)));
    }

    public static void toastStorageFail() {
        // Uses the read-storage entry, the only storage permission listed in Detail.
        toast(String.format(getString(R.string.bl_dynpermission_info),DynPermissionUtils.Detail.get(Manifest.permission.READ_EXTERNAL_STORAGE)));
    }
}
