package com.bl.sdk.service;

import com.bl.sdk.utils.annotation.AnnotationExclusionStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.Map;

/**
 * 数据解析类，将数据注入到 Model 中
 */
public abstract class BLSDataParser {

    /**
     * Http request 获取的原始 Json 字段
     */
    protected String myData;

    /**
     * Json-Model 转化 Gson 实例
     */
    protected Gson myGson;

    /**
     * 设定 Json 数据
     *
     * @param jsonRaw Http request 获取的原始 Json 数据
     * @return BLSDataParser
     */
    public BLSDataParser setData(String jsonRaw) {
        myData = jsonRaw;

        /*
         * 按注解排除不参与 Gson 转化的字段
         */
        myGson = new GsonBuilder()
                .setExclusionStrategies(new AnnotationExclusionStrategy())
                .create();

        return this;
    }

    /**
     * 获得原始 Json 数据的映射数据
     * <p>
     * 该映射数据将在 mapToModel 方法中用到
     *
     * @return 封装原始数据的的映射数据
     */
    protected Map<String, JsonElement> getJsonMap() {
        return getJsonMap(myData);
    }

    /**
     * 将原始的 Json 数据转换为映射数据
     *
     * @param json 原始 Json 数据
     * @return 封装原始数据的的映射数据
     */
    protected Map<String, JsonElement> getJsonMap(String json) {
        // myGson is null until setData has been called, so calling this earlier throws
        // NullPointerException.
        return myGson.fromJson(json, new TypeToken<Map<String, JsonElement>>() {
        }.getType());
    }

    /**
     * 将 JsonElement 格式的数据转化为映射数据
     *
     * @param jsonElement JsonElement 格式的封装数据
     * @return 封装原始数据的的映射数据
     */
    protected Map<String, JsonElement> getJsonMap(JsonElement jsonElement) {
        return myGson.fromJson(jsonElement, new TypeToken<Map<String, JsonElement>>() {
        }.getType());
    }

    /**
     * 解析本地的 Json 数据到 Model 中
     * <p>
     * 按照定义的 model 结构，扫描顶层字段，如果有匹配则调用 mapToModel 注入数据
     *
     * @param jsonMap 原始 Json 数据封装的映射数据
     * @param model   按照 Json 数据结构定义的一个数据 Model
     */
    public void parseDataToModel(Map<String, JsonElement> jsonMap, BLSBaseModel model) {

        // 获取该 Model 定义的字段
        Field[] fields = model.getClass().getDeclaredFields();
        String name;

        // 所有字段中逐一遍历，如果匹配到 jsonMap 中则将映射数据注入到 model 中
        for (Field field : fields) {
            name = field.getName();
            // 定义 name 未必会在数据映射中找到对应的字段
            if (jsonMap.containsKey(name)) {
                // getType().toString() yields "class java.lang.String" for classes and "int" for
                // primitives, which mapToModel compares against.
                mapToModel(jsonMap, model, field.getType().toString(), name);
            }
        }
    }

    /**
     * 把 Model 中对应的数据字段填入
     * <p>
     * 调用反射机制，通过 setter 方法设值
     *
     * @param jsonMap  原始 Json 数据封装的映射数据
     * @param model    按照 Json 数据结构定义的一个数据 Model
     * @param typeName 需要设置的字段的类型名称，用于选择不同的反射构造方法
     * @param name     表示 jsonMap 要访问的字段，也代表着该 model 中定义的字段
     */
    protected void mapToModel(Map<String, JsonElement> jsonMap, BLSBaseModel model, String typeName, String name) {
        // Expects a public-style setter declared on the model's own class, e.g. field "price"
        // needs setPrice. An inherited setter is not found by getDeclaredMethod.
        String method = toUpperCaseFirstLetter(name);
        try {
            /*
             * 1. 得到字段在原始数据中的映射（可能是一个 JsonObject、也有可能是个基本数据类型，也可能是一个 JsonArray）
             * 2. 根据映射数据分类别添加，仅处理基本数据类型
             */
            JsonElement value = jsonMap.get(name);
            // A key present with no value in the map gives a null value here, and isJsonPrimitive
            // then throws NullPointerException, which the catches below do not handle.
            if (value.isJsonPrimitive()) {
                if (typeName.equals("class java.lang.String")) {
                    model.getClass().getDeclaredMethod(method, String.class).invoke(model, value.getAsString());
                } else if (typeName.equals("boolean")) {
                    model.getClass().getDeclaredMethod(method, boolean.class).invoke(model, value.getAsBoolean());
                } else if (((JsonPrimitive) value).isNumber()) {
                    if (typeName.equals("int")) {
                        model.getClass().getDeclaredMethod(method, int.class).invoke(model, value.getAsInt());
                    } else if (typeName.equals("double")) {
                        model.getClass().getDeclaredMethod(method, double.class).invoke(model, value.getAsDouble());
                    } else if (typeName.equals("long")) {
                        model.getClass().getDeclaredMethod(method, long.class).invoke(model, value.getAsLong());
                    } else if (typeName.equals("float")) {
                        model.getClass().getDeclaredMethod(method, float.class).invoke(model, value.getAsFloat());
                    } else if (typeName.equals("short")) {
                        model.getClass().getDeclaredMethod(method, short.class).invoke(model, value.getAsShort());
                    } else if (typeName.equals("class java.util.Date")) {
                        // Dates are read as a number of milliseconds since the epoch, e.g. 0
                        // becomes 1970-01-01 UTC.
                        model.getClass().getDeclaredMethod(method, Date.class).invoke(model, new Date(value.getAsLong()));
                    }
                }
            } else if (value.isJsonNull()) {
                // 该字段为空时不作操作，返回默认值
            } else if (value.isJsonArray()) {
                // 此种暂时不处理
            } else if (value.isJsonObject()) {
                // 此种暂时不处理
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回字段的 setter 方法名
     *
     * @param str 字段名字
     * @return ‘set’ + 字段名字
     */
    private String toUpperCaseFirstLetter(String str) {
        char[] chs = str.toCharArray();
        // A first char above 'Z' is shifted by 32 to upper case, e.g. 'p' becomes 'P'. Non-letters
        // above 'Z', such as '_', are shifted too. An empty name throws
        // ArrayIndexOutOfBoundsException.
        if (chs[0] > 'Z') {
            chs[0] -= 32;
        }

        return "set" + new String(chs);
    }

    /**
     * 强制业务代码的一致性，要求子类必须实现此方法
     *
     * @return BLSBaseModel
     * @throws IllegalStateException
     */
    public abstract BLSBaseModel invoke() throws IllegalStateException;
}
