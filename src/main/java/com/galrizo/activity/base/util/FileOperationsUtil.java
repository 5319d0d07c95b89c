/*
 * Turns path strings into directories, files and streams, and deletes files or directory contents.
 * The single-string methods split off the file name and pass it to getOrCreateFile, which checks
 * the name and asks getOrCreateDir to build each missing directory level before creating an empty
 * file; the stream getters then open that file. Bad input gives null rather than an exception.
 */
package com.galrizo.activity.base.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 
 * 
 * 描述：关于文件的操作。 参数中的路径均为字符串形式。
 * 
 *
 */
public class FileOperationsUtil {

	public static final int ONE = 1;

	/**
	 * 
	 * 描述：判断文件夹是否存在，若不存在，逐级新建。 最后将File对象返回。
	 * 
	 * @param path
	 * @return File
	 */
	public static File getOrCreateDir(String path){
		if (path == null || path.trim().equals("")) {
			return null;
		}
		
		path = path.replaceAll("\\\\", "/");
		// Backslashes were already turned into slashes, so "d:\logs\a" and "d:/logs/a" both split
		// into ["d:", "logs", "a"]; each pass creates the current level and steps into the next,
		// joined with File.separator.
		String[] paths = path.split("/");
		File dir = new File(paths[0]);

		for (int i = 0; i < paths.length; i++) {

			if (!dir.exists()) {
				dir.mkdir();
			}
			if ((i + ONE) != paths.length) {
				File dir2 = new File(dir + File.separator + paths[i + 1]);
				if (!dir2.exists()) {
					dir2.mkdir();
				}
				dir = dir2;
			}
		}
		
		return dir;
	}

	/**
	 * 
	 * 描述：判断文件是否存在，若不存在进行创建
	 * 
	 * @param path
	 * @param fileName
	 * @return File
	 * @throws IOException
	 */
	public static File getOrCreateFile(String path, String fileName)
			throws IOException {
		if (path == null || path.trim().equals("") || fileName == null
				|| fileName.trim().equals("")) {
			return null;
		}
		// The name needs a dot that is not its last character: "a.txt" passes, while "a" and "a."
		// return null.
		if (fileName.lastIndexOf(".") == -1
				|| fileName.lastIndexOf(".") == fileName.length() - ONE) {
			System.out.println("不是有效的文件类型");
			return null;
		}
		File dirFile = getOrCreateDir(path);

		File file = new File(dirFile, fileName);
		if (!file.exists()) {
			file.createNewFile();
		}
		return file;
	}

	public static OutputStream getFileOutputStream(String fileStr)
			throws IOException {
		File file = getOrCreateFile(fileStr);

		if (file == null) {
			return null;
		}
		// FileOutputStream truncates an existing file, so its earlier content is lost.
		return new FileOutputStream(file);
	}

	public static InputStream getFileInputStream(String fileStr)
			throws IOException {
		File file = getOrCreateFile(fileStr);

		if (file == null) {
			return null;
		}

		return new FileInputStream(file);
	}

	/**
	 * 
	 * 描述：如果字符串对应文件不存在，则创建
	 * @return File
	 */
	public static File getOrCreateFile(String fileStr) throws IOException {

		if (fileStr == null || fileStr.trim().equals("")) {
			return null;
		}

		fileStr = fileStr.replaceAll("\\\\", "/");
		String[] fileStrs = fileStr.split("/");
		
		// A bare name such as "a.txt" has no directory part and returns null.
		if(fileStrs.length < 2){
			return null;
		}
		
		if (fileStrs[fileStrs.length-ONE].lastIndexOf(".") == -ONE 
				|| fileStrs[fileStrs.length-ONE].lastIndexOf(".") ==
						fileStrs[fileStrs.length-ONE].length() - ONE) {
			return null;
		}

		// For "d:/logs/a.txt" this gives path "d:/logs" and fileName "a.txt".
		String path = fileStr.substring(0, fileStr.lastIndexOf("/"));
		String fileName = fileStr.substring(fileStr.lastIndexOf("/")+ONE);

		return getOrCreateFile(path, fileName);

	}

	/**
	 * 
	 * 描述：对外提供输入流
	 * @param path
	 * @param fileName
	 * @return InputStream
	 * @throws IOException
	 */
	public static InputStream getInputStream(String path, String fileName)
			throws IOException {
		// A missing file is created empty first, so the stream then reads zero bytes.
		File file = getOrCreateFile(path, fileName);

		if (file == null) {
			return null;
		}

		return new FileInputStream(file);
	}

	/**
	 * 
	 * 描述：删除文件，或删除文件夹中的内容，返回boolean类型值，判断是否删除成功
	 * @param fileName
	 * @return boolean
	 */
	public static boolean removeFile(String fileName) {

		File file = new File(fileName);
		boolean boo = false;
		
		// A path that does not exist returns false.
		if (file.exists()) {
			
			if (file.isFile()) {
				boo = file.delete();

			} else if (file.isDirectory()) {
				boo = removeDir(file);

			}
		}
		
		return boo;
	}

	public static boolean removeDir(File file) {
		boolean boo = true;
		
		// Subdirectories are emptied but not deleted. The result is true only when every entry
		// was handled, so an empty directory returns true.
		File[] files = file.listFiles();
		
		for (int i = 0; i < files.length; i++) {
			
			if (files[i].isDirectory()) {
				// The recursive call comes before && so that later entries are still processed
				// after an earlier failure.
				boo = removeDir(files[i]) && boo;
			} else {
				boo = files[i].delete() && boo;
			}
		}
		
		return boo;
	}

}
