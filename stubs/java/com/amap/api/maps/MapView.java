// Stand-in for the AMap (Gaode) map SDK, a native map renderer that cannot run on this JVM: it draws
// nothing, but keeps markers, camera and listeners so the screens' own code runs.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptorFactory;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /** The map is "loaded" once the view has been laid out. */
    public void onCreate(Bundle savedInstanceState) {
        BitmapDescriptorFactory.init(getContext());
        post(new Runnable() {
            @Override
            public void run() {
                getMap().mapLoaded();
            }
        });
    }

    /**
     * These lifecycle calls do nothing here, whereas the AMap SDK uses them to resume, pause, save
     * and free the map's rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            return getMap().tap(event.getX(), event.getY());
        }
        return true;
    }
}
