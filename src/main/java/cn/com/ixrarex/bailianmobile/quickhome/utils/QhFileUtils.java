/*
 * Static file helpers for existence checks, creation, recursive deletion, byte copying, whole-file
 * text reading and writing, and folder size in megabytes. Each String overload turns an empty path
 * into the failure value and otherwise delegates to the File version. I/O errors are caught and
 * reported as false or null rather than thrown.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class QhFileUtils {

	/**
	 * 判断文件是否存在
	 */
	public static boolean isFileExists(String filePath) {
		if (TextUtils.isEmpty(filePath)) {
			return false;
		}

		File file = new File(filePath);
		return file.exists();
	}

	/**
	 * 检查文件是否存在，不存在则新建 新建文件前会检查父文件夹是否存在，不存在则新建对应文件夹
	 */
	public static boolean createFile(File file) {
		// Returns false for null or for a file that already exists, so callers cannot tell
		// "already there" from failure. Missing parent folders are created first.
		if (file != null && !file.exists()) {
			File parent = file.getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
			try {
				file.createNewFile();
				// createNewFile's own result is not checked, so true only means that no
				// IOException was thrown.
				return true;
			} catch (IOException e) {
				return false;
			}
		}

		return false;
	}

	public static boolean createFile(String filePath) {
		if (TextUtils.isEmpty(filePath)) {
			return false;
		}

		return createFile(new File(filePath));
	}

	/**
	 * 删除文件.
	 * 
	 * @param file
	 *            如果是文件夹，则删除所有内容
	 */
	public static boolean deleteFile(File file) {
		if (file != null && file.exists()) {
			if(file.isFile()){
				file.delete();
			}else {
				// A folder is emptied depth-first, each child going through this same method,
				// before the folder itself is deleted.
				File[] files = file.listFiles();
				if (files == null || files.length == 0) {
					file.delete();
				} else {
					for (int i = 0; i < files.length; i++) {
						deleteFile(files[i]);
					}
				}
				file.delete();
			}
			// True only means the file existed when the method was called; the results of the
			// delete calls are not checked.
			return true;
		}
		return false;
	}

	public static boolean deleteFile(String filePath) {
		if (TextUtils.isEmpty(filePath)) {
			return false;
		}

		return deleteFile(new File(filePath));
	}

	public static boolean copyFile(String src, String dest) {
		return copyFile(new File(src), new File(dest));
	}

	/**
	 * 文件拷贝
	 */
	public static boolean copyFile(File src, File dest) {
		try {
			InputStream is = new FileInputStream(src);
			try {
				return copyToFile(is, dest);
			} finally {
				// The input stream is closed here whatever copyToFile returns, because copyToFile
				// never closes the stream it is given.
				is.close();
			}
		} catch (IOException e) {
		}
		return false;
	}

	/**
	 * 文件拷贝
	 */
	public static boolean copyToFile(InputStream in, File dest) {
		try {
			if (dest.exists()) {
				dest.delete();
			}
			FileOutputStream os = new FileOutputStream(dest);
			try {
				byte[] buffer = new byte[4096];
				while (true) {
					int length = in.read(buffer);
					if (length < 0) {
						break;
					}
					os.write(buffer, 0, length);
				}
				return true;
			} finally {
				// Data is flushed and synced to disk before the stream is closed. A failed sync is
				// ignored, so the copy still returns true.
				os.flush();
				try {
					os.getFD().sync();
				} catch (IOException e) {
				}
				os.close();
			}
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 读取文件内容
	 */
	public static String readStringFromFile(File file) {
		if (file == null) {
			return null;
		}
		FileReader fr = null;
		try {
			// FileReader decodes with the platform default charset. Any error, including a missing
			// file, gives null rather than an empty string.
			fr = new FileReader(file);
			char[] chars = new char[1024];
			StringBuilder builder = new StringBuilder();
			int len;
			while ((len = fr.read(chars)) != -1) {
				builder.append(chars, 0, len);
			}
			return builder.toString();
		} catch (Exception e) {
			return null;
		} finally {
			if (fr != null) {
				try {
					fr.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 读取文件内容
	 */
	public static String readStringFromFile(String filePath) {
		if (TextUtils.isEmpty(filePath)) {
			return null;
		}

		return readStringFromFile(new File(filePath));
	}

	public static boolean writeStringToFile(String path, String content, boolean append) {
		File file = new File(path);
		FileWriter writer = null;
		try {
			// With append true, the content goes at the end of the file; otherwise it replaces the
			// file. A failure on write or on close gives false.
			writer = new FileWriter(file, append);
			writer.write(content);
			writer.flush();
		} catch (Exception e) {
			return false;
		} finally {
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 取得文件夹大小(MB)
	 */
	public static double getFolderSize(File file) {
		double size = getFolderBytes(file);
		DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));// 保留两位小数
		// The byte total is divided by 1024 * 1024 and rounded to two decimals, e.g. 1,572,864
		// bytes gives "1.50" and so 1.5. US symbols keep the decimal separator a dot, so
		// parseDouble accepts it.
		return Double.parseDouble(decimalFormat.format(size / (1024 * 1024)));
	}

	private static long getFolderBytes(File file) {
		File[] fileList = file.listFiles();
		// listFiles returns null for a plain file or an unreadable folder, so those count as zero
		// bytes.
		if (null == fileList) {
			return 0;
		}
		long size = 0;
		for (int i = 0; i < fileList.length; i++) {
			if (fileList[i].isDirectory()) {
				size = size + getFolderBytes(fileList[i]);
			} else {
				size = size + fileList[i].length();
			}
		}
		return size;
	}

	/**
	 * 取得文件夹大小
	 */
	public static double getFolderSize(String path) {
		return getFolderSize(new File(path));
	}
}
