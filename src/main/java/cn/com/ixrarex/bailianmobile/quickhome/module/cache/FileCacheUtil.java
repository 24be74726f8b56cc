/*
 * Stores an object as JSON in a file and reads the JSON text back, using one file per module.
 * saveData turns the object into a JSON string with Gson and writes that string with Java
 * serialization. readData reads the serialized string back, so it returns JSON text, not the
 * original object, and callers must parse it. Both methods build the path as
 * cacheDir/dj/<name>.dat, so the same name passed to each reaches the same file.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.cache;

import android.support.annotation.Nullable;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地化缓存JSON数据
 */
public class FileCacheUtil {

    private static final String CACHE_DIR = "dj";
    private static final String FILE_SUFFIX = ".dat";

    /**
     * 读取
     *
     * @param cacheDir: 缓存文件地址
     * @param moduleType: 模块类型
     */
    @Nullable
    public static String readData(String cacheDir, String moduleType)
            throws IOException, ClassNotFoundException {
        String json = null;
        String path = cacheDir + File.separator + CACHE_DIR
                + File.separator + moduleType + FILE_SUFFIX;
        File file = new File(path);
        // A missing file is not an error; readData then returns null.
        if (file.exists()) {
            ObjectInputStream in =
                    new ObjectInputStream(new FileInputStream(file));
            json = (String) in.readObject();
            in.close();
        }
        return json;
    }

    /**
     * 缓存
     *
     * @param cacheDir: 缓存文件地址
     * @param moduleId: 模块ID
     * @param responseBean: JSON实体类
     */
    public static <T> void saveData(String cacheDir,
                                    String moduleId, T responseBean) throws IOException {
        String dir = cacheDir + File.separator + CACHE_DIR;
        String path = dir + File.separator + moduleId + FILE_SUFFIX;
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(path);
        if (!file.exists()) {
            file.createNewFile();
        }
        // Any earlier content is replaced, because FileOutputStream opens the file without append.
        ObjectOutputStream out =
                new ObjectOutputStream(new FileOutputStream(file));
        out.writeObject(new Gson().toJson(responseBean));
        out.flush();
        out.close();
    }
}
