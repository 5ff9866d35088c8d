/*
 * Cleans a microblog comment by removing fixed stop phrases, dropping each @-mention along with
 * its closing separator, collapsing runs of one punctuation mark, trimming, and blanking a result
 * that is a single punctuation mark.
 */
package com.taobao.kelude.aps.sentiment;

public class WeiboFilter {
	
	private static final char CHAR_AT_USER = '@';
	private static final String SINGLE_CHARS = "!?.~！？。～";
	
	/**
	 * These are removed in array order, so 转发微博 has to stay ahead of 转发 or its 微博 part would be
	 * left behind.
	 */
	private static String[] stopWords = {
		"回复",
		"哈",
		"呵呵",
		"嘿嘿",
		"转发微博",
		"转发",
		"转啦",
		"[]",
	};
	
	private static char[] nameTailChars = {
		' ', ',', ':', '。', '，', '：', '\t', '\n',
	};
	
	public static String filterComment(String comment) {
		
		for (String stopWord : stopWords) {
			comment = comment.replace(stopWord, "");
		}
		
		StringBuilder buf = new StringBuilder();
		
		boolean isName = false;
		
		for (int i = 0, len = comment.length(); i < len;) {

			char ch = comment.charAt(i++);
			
			if (!isName) {
				
				if (ch == CHAR_AT_USER) {
					
					isName = true;
					
				} else {
					
					int bufLen = buf.length();
					
					if (bufLen > 0) {
						
						char ch1 = buf.charAt(bufLen - 1);
						
						// collapse repeated punctuation, keep other repeated characters
						if (ch != ch1 || (ch == ch1 && SINGLE_CHARS.indexOf(ch) < 0)) {
							
							buf.append(ch);
						}
						
					} else {
						
						buf.append(ch);
					}
				}
			} else {
				
				for (char tailCh : nameTailChars) {
					
					if (ch == tailCh) {
						
						isName = false;
					}
				}
			}
		}
		
		String result = buf.toString().trim();
		
		if (result.length() == 1 && SINGLE_CHARS.indexOf(result) >= 0) {
			
			result = "";
		}
		
		return result;
	}

}
