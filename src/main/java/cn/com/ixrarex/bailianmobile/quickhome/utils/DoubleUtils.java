package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * <p>
 * 描述：双精度浮点数处理工具类
 */

public class DoubleUtils {

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */

    public static double addition(double v1, double v2) {
        // Going through the decimal string form keeps the short representation, so 0.1 + 0.2 gives
        // 0.3 rather than 0.30000000000000004.
        BigDecimal b1 = new BigDecimal("" + v1);
        BigDecimal b2 = new BigDecimal("" + v2);
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */

    public static double subtraction(double v1, double v2) {
        BigDecimal b1 = new BigDecimal("" + v1);
        BigDecimal b2 = new BigDecimal("" + v2);
        return b1.subtract(b2).doubleValue();
    }

    /**
     * double类型相乘
     *
     * @param v1
     * @param v2
     * @return
     */

    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * double类型的除法运算
     *
     * @param v1
     * @param v2
     * @return
     */

    public static double div(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Dividing with DECIMAL128 precision handles non-terminating quotients such as 1 / 3;
        // a zero divisor still throws ArithmeticException.
        return b1.divide(b2, MathContext.DECIMAL128).doubleValue();
    }


    /**
     * double的安全取值
     *
     * @param str
     * @return
     */

    public static double getDouble(String str) {
        // Empty, null or unparsable input yields 0; every Throwable from parsing is swallowed.
        double res = 0;
        if (!TextUtils.isEmpty(str))
            try {
                res = Double.valueOf(str);
            } catch (Throwable throwable) {
            }
        return res;
    }


    /**
     * double格式化为String
     *
     * @param _double
     * @return
     */

    public static String formatPrice(double _double) {
        String price = "";
        try {
            // Unlike the other methods this builds from the exact binary value, so 2.675 becomes
            // 2.67 because its stored value is slightly below 2.675.
            BigDecimal bd = new BigDecimal(_double);
            price = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return price;
    }

    /**
     * Empty input and the literal text "null" format as "0.00"; other unparsable text throws
     * NumberFormatException.
     */
    public static String formatPrice(String _price) {
        if (TextUtils.isEmpty(_price) || TextUtils.equals("null", _price)) {
            return "0.00";
        }
        return formatPrice(new Double(_price));
    }


    /**
     * 将double四舍五入保留指定小数位
     *
     * @param v     需要格式化的数字
     * @param scale 小数点后保留几位
     * @return
     */

    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        // Uses the decimal string form so 2.675 with scale 2 rounds half up to 2.68.
        BigDecimal b = new BigDecimal(Double.toString(v));
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 将字符串格式化为指定小数位的String，不足小数位用0补全
     *
     * @param v     需要格式化的数字
     * @param scale 小数点后保留几位
     * @return
     */

    public static String round(String v, int scale) {
        // Null or empty input returns an empty string before the scale is checked; non-numeric
        // text makes BigDecimal throw.
        if (v == null || TextUtils.isEmpty(v)) {
            return "";
        }
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "保留的小数位数必须大于零");
        }
        BigDecimal b = new BigDecimal(v);
        // Pads with zeros, so "1.5" with scale 2 gives "1.50".
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

}
