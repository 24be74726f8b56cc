/*
 * Holds one process-wide analytics context shared by the event helpers. Three resource values
 * (resource id, deploy id, resource type) are kept in AtomicReferences, and two page URLs and a
 * version name are kept in plain fields. The three resource values can be read and written one by
 * one, or together as one string joined by "_-_": getWholeStationInfo builds that string and
 * setWholeStationInfo parses it back. SensorsDataAnalysis and SensorsComponent read the resource
 * values from getInstance() when they build event properties.
 */
package cn.com.ixrarex.bailianmobile.libs.analysis;

import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicReference;

public class SensorsAnalysisUtil {

    /**
     * Each of the three starts as "" rather than null, so a getter called before any setter
     * returns an empty string.
     */
    private AtomicReference<String> resourceId = new AtomicReference<>("");
    private AtomicReference<String> deployId = new AtomicReference<>("");
    private AtomicReference<String> resourceType = new AtomicReference<>("");

    /**
     * These three plain fields stay null until a setter is called.
     */
    private String currentPagePureURL;
    private String sourcePagePureURL;

    private String versionName;

    /**
     * Holder class: the JVM creates the single instance once, when getInstance first touches this
     * class.
     */
    static class InnerSensorAnalysisUtil{
        static SensorsAnalysisUtil sensor = new SensorsAnalysisUtil();
    }

    public static SensorsAnalysisUtil getInstance (){
        return InnerSensorAnalysisUtil.sensor;
    }

    private SensorsAnalysisUtil(){

    }

    public String getResourceId() {
        return resourceId.get();
    }

    public void setResourceId(String resourceId) {
        this.resourceId.set(resourceId);
    }

    public String getDeployId() {
        return deployId.get();
    }

    public void setDeployId(String deployId) {
        this.deployId.set(deployId);
    }

    public String getResourceType() {
        return resourceType.get();
    }

    public void setResourceType(String resourceType) {
        this.resourceType.set(resourceType);
    }

    public String getCurrentPagePureURL() {
        return currentPagePureURL;
    }

    public void setCurrentPagePureURL(String currentPagePureURL) {
        this.currentPagePureURL = currentPagePureURL;
    }

    public String getSourcePagePureURL() {
        return sourcePagePureURL;
    }

    public void setSourcePagePureURL(String sourcePagePureURL) {
        this.sourcePagePureURL = sourcePagePureURL;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getWholeStationInfo() {
        // The string is built only when all three values are non-empty; if any one is null or "",
        // the result is "" and no partial string is returned.
        if(TextUtils.isEmpty(getResourceId()) || TextUtils.isEmpty(getDeployId()) || TextUtils.isEmpty(getResourceType())){
            return "";
        }
        // Example: "r1", "d2" and "t3" give "r1_-_d2_-_t3", which setWholeStationInfo splits back
        // into the same three values.
        return getResourceId()+"_-_" + getDeployId() +"_-_" + getResourceType();
    }

    public void setWholeStationInfo(String info) {
        // A null or empty input leaves the current values as they are.
        if(TextUtils.isEmpty(info)){
            return ;
        }

        // String.split drops trailing empty parts, so "a_-_b_-_" yields only two parts and fails
        // the length check below.
        String[] split = info.split("_-_");
        // With fewer than three parts nothing changes, and any parts after the third are ignored.
        if(split != null && split.length >= 3){
            this.resourceId.set(split[0]);
            this.deployId.set(split[1]);
            this.resourceType.set(split[2]);
        }
    }


}
