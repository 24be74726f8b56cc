// Stand-in backend: what the shared yike widgets call (the share dialogs' mini-program code and
// resource detail, the add-to-cart check of YkGoodsUtil).
package standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Iterator;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

class WidgetEndpoints implements StandInServer.Endpoints {

    private static final String PORTAL = "/portal";

    @Override
    public void register() {
        // 小程序码：按页面和场景值生成的码图
        StandInServer.mw(PORTAL + "/wxacode/getCodeToWeb.htm", request -> {
            String content = request.params.optString("page") + "?" + request.params.optString("scene");
            // Draws an ordinary black-and-white QR code whose text is the page and scene joined by
            // "?", unlike the WeChat mini-program code the endpoint stands for, which only
            // WeChat's service issues and which opens the mini-program when scanned.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new JSONObject().put("imageBase64", Base64.getEncoder().encodeToString(png.toByteArray()));
        });
        // 资源投放详情
        StandInServer.mw(PORTAL + "/resource/queryByDeployId.htm", request -> {
            String deployId = request.params.optString("deployId");
            JSONObject resources = StandInServer.data().getJSONObject("resources");
            for (Iterator<String> ids = resources.keys(); ids.hasNext(); ) {
                JSONArray deploys = resources.getJSONArray(ids.next());
                for (int i = 0; i < deploys.length(); i++) {
                    if (deployId.equals(deploys.getJSONObject(i).optString("deployId"))) {
                        return deploys.getJSONObject(i);
                    }
                }
            }
            throw new StandInServer.Fail("00100001", "资源不存在");
        });
        // 商品能否直接加车：有货且没有规格可选
        StandInServer.mw(PORTAL + "/pcmBus/goods/queryIsExistAddCart.htm", request -> {
            JSONArray asked = request.params.optJSONArray("goodsSidList");
            JSONArray goods = StandInServer.data().getJSONArray("goods");
            JSONArray answer = new JSONArray();
            for (int i = 0; asked != null && i < asked.length(); i++) {
                for (int j = 0; j < goods.length(); j++) {
                    JSONObject item = goods.getJSONObject(j);
                    if (item.getString("goodsId").equals(asked.getString(i))) {
                        String reason = item.optInt("stock") <= 0 ? "已售罄" : item.has("specs") ? "请选择规格" : "";
                        answer.put(new JSONObject().put("goodsSid", item.getString("goodsId"))
                                .put("isAddCart", reason.isEmpty() ? "1" : "0").put("addCartReason", reason));
                    }
                }
            }
            return new JSONObject().put("goodsList", answer);
        });
    }
}
