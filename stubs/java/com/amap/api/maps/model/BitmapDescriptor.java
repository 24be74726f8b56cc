// Stand-in for the AMap (Gaode) map SDK, a native map renderer that cannot run on this JVM: it draws
// nothing, but keeps markers, camera and listeners so the screens' own code runs.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
