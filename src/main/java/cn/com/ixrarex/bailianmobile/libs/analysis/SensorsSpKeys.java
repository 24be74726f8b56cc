/*
 * String constants: PREF_NAME names the preferences file, and the three LOCATION_ values are key
 * names.
 */
package cn.com.ixrarex.bailianmobile.libs.analysis;

public interface SensorsSpKeys {

    /**
     * sp文件名
     */
    String PREF_NAME = "DigitalAnalyUtils";

    String LOCATION_TYPE = "location_type";

    String LOCATION_ID = "location_id";

    String LOCATION_CONTENT_ID = "location_content_id";
}
