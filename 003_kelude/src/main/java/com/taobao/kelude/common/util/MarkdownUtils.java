/*
 * Converts Markdown text to HTML with one shared MarkdownProcessor; any exception prints its stack
 * trace and gives an empty string.
 */
package com.taobao.kelude.common.util;

import org.markdownj.MarkdownProcessor;

/**
 * markdown转换工具
 *
 */
public class MarkdownUtils {
	
	public static MarkdownProcessor markdownProcessor = new MarkdownProcessor();
	
	public static String convertToHtml(String markdownString){
		String html = "";
		try {
			html = markdownProcessor.markdown(markdownString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return html;
	}
	
	

}
