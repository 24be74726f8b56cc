/*
 * Names the shared-preferences file and the keys stored in it for member token, id, info and
 * points, the last invitation-request time, and several settings. All are plain string constants.
 */
package cn.com.ixrarex.bailianmobile.resourcepagemanager;

/**
 * Changing any value here makes data already saved under the old key unreachable.
 */
public class SpKeys {
    /**
     * 会员token
     */
    public static final String MEMBER_TOKEN = "member_token";

    /**
     * 会员id
     */
    public static final String MEMBER_ID = "member_id";

    /**
     * 会员信息
     */
    public static final String MEMBER_INFO = "member_info";

    /**
     * sp name
     */
    public static final String BL_SP_NAME = "bl_shared_preference_name";
    /**
     * 当前积分
     */
    public static final String MEMBER_CURRENT_POINT = "memberCurrentPoint";
    /**
     * 上次请求邀请赠送状态的时间
     */
    public static final String INVITION_SHOW_LAST_TIME = "invition_time";

    /**
     * Key for a stored flag or setting, read and written elsewhere under this exact name.
     */
    public static final String BL_SENSORS_DATA_LOG = "bl_sensors_data_log";

    public static final String BL_NETWORK_ENV_TYPE = "bl_network_env_type";
    public static final String BL_SHAKE_SENSITIVITY = "bl_shake_sensitivity";

}
