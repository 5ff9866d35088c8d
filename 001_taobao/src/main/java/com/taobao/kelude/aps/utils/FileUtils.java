/*
 * Helpers for file names and file contents. The random-name methods build on
 * generateRandomFileName, which joins the host name (dots turned to underscores) with the current
 * millisecond count. When that yields an empty string, they return "" rather than a bare suffix.
 * The other helpers split names on dots, test image extensions, or Base64-encode a whole file.
 */
package com.taobao.kelude.aps.utils;

import com.alibaba.druid.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Title: FileUtils.java
 * @Description: 一些文件用到的操作
 */
public class FileUtils {
	public static final String SUFFIX_JPG = "jpg";
	public static final String SUFFIX_XLSX = "xlsx";

	/**
	 * @Title: generateRandomFileName
	 * @Description: 产生一个当前系统的日期和主设备名的随机文件名
	 * @return 返回一个不含文件类型的文件名
	 */
	public static String generateRandomFileName() {
		// Calls within the same millisecond on one host return the same name.
		String filename = "";
		try {
			// Host "web.a" gives "web_a" followed directly by the millisecond count, with no
			// separator.
			filename += InetAddress.getLocalHost().getHostName();
			filename = filename.replaceAll("\\.", "_");
			filename += System.currentTimeMillis();
		} catch (UnknownHostException e) {
		}
		return filename;
	}

	/**
	 * @Title: generateRandomJpgFileName
	 * @Description: 产生一个当前系统的日期和主设备名的jpg文件名
	 * @return 返回一个jpg类型的文件名
	 */
	public static String generateRandomJpgFileName() {
		String filename = FileUtils.generateRandomFileName();
		return StringUtils.isEmpty(filename) ? "" : (filename + "." + SUFFIX_JPG);
	}

	/**
	 * @Title: generateRandomJpgFileNameEx
	 * @Description: 产生一个随机id的jpg文件名
	 * @return 返回一个jpg类型的文件名
	 */
	public static String generateRandomJpgFileNameEx() {
		// Gives 32 hex characters that do not depend on the host or the clock.
		return UUID.randomUUID().toString().replace("-", "") + "." + SUFFIX_JPG;
	}

	/**
	 * @Title: generateRandomExcelFileName
	 * @Description: 产生一个当前系统的日期和主设备名的xlsx文件名
	 * @return 返回一个XLSX类型的文件名
	 */
	public static String generateRandomExcelFileName() {
		String filename = FileUtils.generateRandomFileName();
		return StringUtils.isEmpty(filename) ? "" : (filename + "." + SUFFIX_XLSX);
	}

	/**
	 * @Title: getFileNameSuffix
	 * @Description: 获取一个文件名中第一个点之后的部分(不带点)
	 */
	public static String getFileNameSuffix(String fileName) {
		// Takes the part after the first dot: "a.tar.gz" gives "tar" and ".jpg" gives "jpg". A
		// null name throws.
		String[] nameParts = fileName.split("\\.");
		String suffix = "";
		if (nameParts.length > 1) {
			suffix += nameParts[1];
		}
		return suffix;
	}

	/**
	 * @Title: getFileType
	 * @Description: 获取一个文件的后缀名(不带点," .jpg"-》jpg)
	 */
	public static String getFileType(String fileName) {
		// Takes the part after the last dot: "a.tar.gz" gives "gz". "a." gives "", because split
		// drops trailing empty parts.
		String[] nameParts = fileName.split("\\.");
		if (nameParts.length > 1) {
			return nameParts[nameParts.length - 1];
		}
		return "";
	}

	/**
	 * @Title: isPicture
	 * @Description: 判断是否为图片
	 * @param fileName
	 * @return Boolean 出参
	 */
	public static Boolean isPicture(String fileName) {
		if (null == fileName || "".equals(fileName)) {
			return false;
		}
		// Case-insensitive and anchored at the end: "x.PNG" is true, while a bare "png" is false.
		Pattern pattern = Pattern.compile("\\.(jpeg|gif|bmp|png|jpg|ico|jpe|tiff|tif)$",Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(fileName);
		return matcher.find();
	}

	/**
	 * @Title: encodeBase64File
	 * @Description: 将指定的文件转化为Base64字符串
	 * @param file
	 * @return String 出参
	 * @throws Exception
	 */
	public static String encodeBase64File(File file) throws Exception {
		FileInputStream inputFile = new FileInputStream(file);
		// The whole file goes into one array sized from file.length() cast to int.
		byte[] buffer = new byte[(int) file.length()];
		inputFile.read(buffer);
		inputFile.close();
		return Base64.byteArrayToBase64(buffer);
	}

	public static String generateRandomFileNameWithSuffix(String suffix) {
		String filename = FileUtils.generateRandomFileName();
		// A null suffix gives the bare name; an empty suffix gives a name ending in a dot.
		if(suffix == null){
			return StringUtils.isEmpty(filename) ? "" : (filename);
		}else{
			return StringUtils.isEmpty(filename) ? "" : (filename + "." + suffix);
		}
	}
}
