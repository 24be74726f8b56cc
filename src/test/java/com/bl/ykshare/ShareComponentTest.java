/*
 * Robolectric tests for the share components, which are called through CC by component and action
 * name. They cover the share bar dialog and its item positions, the chain that rewrites the link
 * by activity code against StandInServer, saving images, and the thumbnail compressor. setUp
 * starts and resets StandInServer and gives each test a fresh Activity. Each test calls an action,
 * then pumps the main looper so posted UI work runs before dialogs, toasts and the clipboard are
 * read. The tests depend on the order of items in the bar: positions 0, 2 and 3 are clicked, and
 * position 2 copies the link.
 */
package com.bl.ykshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import com.bl.share.R;
import com.bl.ykshare.action.ShareAction;
import com.bl.ykshare.dialog.QRImageDialog;
import com.bl.ykshare.dialog.ShareDialog;
import com.bl.ykshare.module.ShareEntity;
import com.bl.ykshare.utils.BitmapUtils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The share components: the share bar of commonRRH / quickhomeGoods with its actions (WeChat,
 * link, QR code) and the chain that prepares the link, and the image shares of quickhomeImage /
 * photosToShare (WeChat or save).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareComponentTest {

    /**
     * Fresh host for each test, used as the CC context and as the base for the picture directory.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // start() runs before reset(); a later test also reads start()'s return value as the
        // server's base address.
        StandInServer.start();
        StandInServer.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Calls a share action and returns the dialog it shows. The call must succeed, and idling the
     * main looper lets the posted show run so that ShadowDialog.getLatestDialog() can find the
     * dialog. The cast throws if the latest dialog is not a ShareDialog.
     */
    private ShareDialog showBar(String action, JSONObject params) throws Exception {
        CCResult result = CC.obtainBuilder("ShareComponent").setContext(activity).setActionName(action)
                .setParams(params).build().call();
        assertTrue(result.isSuccess());
        shadowOf(Looper.getMainLooper()).idle();
        return (ShareDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(ShareDialog dialog, int position) {
        RecyclerView items = dialog.findViewById(R.id.recyclerView);
        // View holders exist only after measure and layout; for a position that is not laid out,
        // findViewHolderForAdapterPosition returns null and the click throws.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Throws NullPointerException if nothing was copied, so a missing copy fails the test
        // instead of comparing against null.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** 等分享栏的准备链（图标、链接）走完 */
    private static void awaitChain() throws Exception {
        // Fixed wait of 100 passes of 20 ms, about 2 seconds, idling the looper on each pass so
        // that work posted back to the main thread is handled. It does not check that the chain
        // has actually finished.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void shareBarSharesTheLinkByWechatLinkAndQrCode() throws Exception {
        ShareDialog dialog = showBar("commonRRH", new JSONObject().put("title", "分享").put("content", "好物")
                .put("url", "https://h5.shop.example/cms?id=1").put("flag", "huiShare")
                .put("commonTitle", "分享给好友"));
        assertEquals("分享给好友", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Four actions are expected in the bar, which matches the positions 0 to 3 clicked below.
        assertEquals(4, ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        awaitChain();

        // Position 0 is expected to fail in this environment and show the not-installed toast.
        click(dialog, 0);
        assertEquals("分享失败，请确认已安装微信", ShadowToast.getTextOfLatestToast());

        click(dialog, 2);
        assertEquals("https://h5.shop.example/cms?id=1", clipboard());
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());

        // Position 3 opens a QRImageDialog; a BitmapDrawable in its image view shows that the code
        // image was rendered.
        click(dialog, 3);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr instanceof QRImageDialog);
        assertTrue(((ImageView) qr.findViewById(R.id.iv_image)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void chainReplacesTheLinkByTheDeliveryCodeOrKeepsItWhenUnknown() throws Exception {
        // The chain asks the server about the activity code: the known code MD001 replaces the
        // link with the server's /h5/act/MD001 address.
        ShareDialog dialog = showBar("quickhomeGoods", new JSONObject().put("title", "门店")
                .put("linkUrl", "https://h5.shop.example/shop").put("activityCode", "MD001"));
        awaitChain();
        click(dialog, 2);
        assertEquals(StandInServer.start() + "/h5/act/MD001", clipboard());

        // A second bar is shown in the same test; showBar returns the newest dialog, so the clicks
        // go to it and not to the first bar. The unknown code MD404 leaves linkUrl unchanged.
        dialog = showBar("quickhomeGoods", new JSONObject().put("title", "门店")
                .put("linkUrl", "https://h5.shop.example/shop").put("activityCode", "MD404"));
        awaitChain();
        click(dialog, 2);
        assertEquals("https://h5.shop.example/shop", clipboard());
    }

    @Test
    public void imagesAreSavedOrRefusedWithoutWechat() throws Exception {
        Bitmap card = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        // Saved images land in the parent directory of a new picture file; the count below keeps
        // only names starting with bl-, so other files in that directory are ignored.
        File album = BitmapUtils.newPictureFile(activity).getParentFile();

        // Scene 4 saves the images: a JSONArray holding the same bitmap twice is expected to
        // produce two files.
        CCResult saved = CC.obtainBuilder("YKShareComponent").setContext(activity).setActionName("photosToShare")
                .addParam("scene", 4).addParam("bitmap", new JSONArray().put(card).put(card)).build().call();
        assertTrue(saved.isSuccess());
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(2, album.listFiles((dir, name) -> name.startsWith("bl-")).length);

        // Scene 1 shares to the messaging app, which fails here with the same toast as the share
        // bar.
        CC.obtainBuilder("ShareComponent").setContext(activity).setActionName("quickhomeImage")
                .addParam("scene", 1).addParam("bitmap", card).build().call();
        assertEquals("分享失败，请确认已安装微信", ShadowToast.getTextOfLatestToast());

        // Without a bitmap parameter the call fails and reports "bitmap is empty" as its error
        // message.
        CCResult empty = CC.obtainBuilder("YKShareComponent").setContext(activity).setActionName("quickhomeImage")
                .addParam("scene", 4).build().call();
        assertFalse(empty.isSuccess());
        assertEquals("bitmap is empty", empty.getErrorMessage());
    }

    @Test
    public void aDismissedShareBarCanBeGivenItsListenerAndShownAgain() throws Exception {
        ShareDialog dialog = showBar("commonRRH", new JSONObject().put("title", "分享")
                .put("url", "https://h5.shop.example/cms?id=2"));
        awaitChain();
        // Cancel dismisses the bar; the same dialog object is then given a new listener and shown
        // again, to prove that it stays usable after dismissal.
        dialog.findViewById(R.id.bt_cancel).performClick();
        assertFalse(dialog.isShowing());

        // A ShareAction whose entity has only its url set is enough for the copy-link item at
        // position 2.
        ShareEntity entity = new ShareEntity();
        entity.url = "https://h5.shop.example/cms?id=2";
        ShareAction action = new ShareAction(activity);
        action.setShareEntity(entity);
        dialog.setOnActionListener(action);
        dialog.show();
        click(dialog, 2);
        assertEquals("https://h5.shop.example/cms?id=2", clipboard());
    }

    @Test
    public void aWideImageIsNotEnlargedForTheWechatThumbnail() {
        // A 300 by 100 source must come back no larger in either dimension, so a wide image is
        // only ever shrunk.
        Bitmap thumb = BitmapUtils.ImageCompress(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888));
        assertTrue(thumb.getWidth() <= 300 && thumb.getHeight() <= 100);
    }
}
