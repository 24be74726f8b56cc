/*
 * Makes sure a subType 0 share has icon bytes before the chain continues. Missing bytes are
 * produced on the io executor, either from a downloaded iconUrl or from a raw resource when there
 * is no URL or the download fails. The chain then resumes on the main thread through
 * ChainRunnable. Entities of other subtypes, or with bytes already set, go straight to the base
 * onChain.
 */
package com.bl.ykshare.chain;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.RawRes;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.network.download.DownloadCallback;
import cn.com.ixrarex.bailianmobile.libs.network.download.DownloadClient;

import com.bl.share.R;
import com.bl.ykshare.listener.BaseChainImpl;
import com.bl.ykshare.listener.OnChainListener;
import com.bl.ykshare.module.ShareEntity;
import com.bl.ykshare.utils.BitmapUtils;
import com.bl.ykshare.utils.ShareUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class ImageLoadChain extends BaseChainImpl {
    private ShareEntity entity;

    public ImageLoadChain(Context context) {
        super(context);
    }

    @Override
    public void onChain(ShareEntity param) {
        entity = param;
        // Only subType 0 without iconByte triggers loading; any non-null array, even an empty one,
        // skips it.
        if (entity.subType == 0 && entity.iconByte == null) {
            getIconBitmap();
        } else {
            super.onChain(entity);
        }
    }

    // 获取网络图片
    private void getIconBitmap() {
        ShareUtils.ioExecute(new Runnable() {
            @Override
            public void run() {
                try {
                    DownloadClient client = new DownloadClient();
                    String iconUrl = entity.iconUrl;
                    // An empty URL uses the entity's own iconRes, where 0 falls back to the
                    // default share icon in defaultIconByte.
                    if (TextUtils.isEmpty(iconUrl)) {
                        defaultIconByte(null, entity.iconRes);
                    } else {
                        // Downloads go into a "share" subfolder; the mkdirs result is ignored, so
                        // an existing folder is fine.
                        File dir = new File(BitmapUtils.newFileParent(context.get()), "share");
                        dir.mkdirs();
                        client.downlaod(dir, iconUrl, new DownloadCallback() {
                            @Override
                            public void onProgress(long bytesRead, long contentLength, int percentFinished) {

                            }

                            @Override
                            public void onSuccess(File file) {
                                defaultIconByte(file, 0);
                            }

                            @Override
                            public void onFail(Throwable error, String content) {
                                // A failed download passes iconRes 0, so the default share icon is
                                // used rather than entity.iconRes.
                                defaultIconByte(null, 0);
                            }
                        });
                    }
                } catch (Exception e) {
                    // An exception thrown before defaultIconByte is reached is only printed, and
                    // the chain is not resumed from this path.
                    e.printStackTrace();
                }
            }

            void defaultIconByte(File file, @RawRes int iconRes) {
                try {
                    Resources resources = context.get().getResources();
                    // A null or nonexistent file selects a raw resource: iconRes when non-zero,
                    // otherwise R.mipmap.share_icon.
                    InputStream stream = (file == null || !file.exists()) ?
                            resources.openRawResource(iconRes == 0 ? R.mipmap.share_icon : iconRes) :
                            new FileInputStream(file);
                    entity.iconByte = BitmapUtils.getIconByte(stream);
                } catch (Exception e) {
                    // On failure iconByte keeps its previous value, but the chain still continues
                    // below.
                    e.printStackTrace();
                }
                // Resumes the chain on the main thread whether loading succeeded or not.
                ShareUtils.mainExecute(new ChainRunnable(ImageLoadChain.this, entity));
            }
        });
    }

    /**
     * Static nested runnable holding only the chain and entity; the chain reference is dropped
     * after one run.
     */
    static class ChainRunnable implements Runnable {
        OnChainListener chain;
        ShareEntity entity;

        public ChainRunnable(OnChainListener chain, ShareEntity entity) {
            this.chain = chain;
            this.entity = entity;
        }

        @Override
        public void run() {
            try {
                chain.executeNext(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            chain = null;
        }
    }
}
