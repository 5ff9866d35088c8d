/*
 * Masks personal data in free text. getMaskData runs each pattern in the LinkedHashMap's insertion
 * order, and each pass works on the previous pass's output. For every match, mask() picks a helper
 * by type. The helper replaces digits or characters with asterisks and keeps a few at each end, so
 * an earlier pass can hide digits from later patterns. isEmail and isMobileNum are separate
 * whole-string checks that use anchored patterns.
 */
package com.taobao.kelude.aps.utils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataSecurityUtils {

	// <province><city><district><year><month><day><order>(<check>)
	private static Pattern patternLongIdNum = Pattern.compile("[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}(\\d|X|x)");
	// <province><city><district><year><month><day><order>
	// <省市区><yymmdd><顺序号>
	private static Pattern patternShortIdNum = Pattern.compile("[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}");
	// passport
	private static Pattern patternPassportNum = Pattern.compile("(P|p)\\.?\\d{7}"
										+ "|(G|g)\\d{8}"
										+ "|(S|s)\\d{8}"
										+ "|(S|s)\\.\\d{7}"
										+ "|(D|d)\\d+"
										+ "|1[4,5]\\d{7}");
	//military ID  二字号码
	private static Pattern patternOfficerNum = Pattern.compile("(南|北|沈|兰|成|济|广|参|证|后|装|海|空)字(第|\\s)?\\d{6,8}号?");
	
	/**
	 * An optional 0086 or +86 prefix, with up to two spaces around an optional hyphen, then 11
	 * digits starting 13, 14, 15, 17 or 18.
	 */
	private static Pattern patternCNMobileNum = Pattern.compile("((0086|\\+86)\\s{0,2}-?\\s{0,2})?1(3|4|5|7|8)\\d{9}");
	
	private static Pattern patternHKMobileNum = Pattern.compile("((00852|\\+852)\\s{0,2}-?\\s{0,2})?(5|6|8|9)\\d{7}");
	
	private static Pattern patternTWMobileNum = Pattern.compile("((00886|\\+886)\\s{0,2}-?\\s{0,2})?9\\d{8}");
	
	/**
	 * An optional 00 or + prefix with 2 to 6 digits, then a 2 to 5 digit area part and a 6 to 9
	 * digit number.
	 */
	private static Pattern patternOtherPhoneNum = Pattern.compile("(((00|\\+)\\d{2,6})\\s{0,2}-?\\s{0,2})?\\d{2,5}\\s?-?\\s?\\d{6,9}");
	
	/**
	 * Any 15 consecutive digits, with no boundaries, so it also hits inside longer digit runs.
	 */
	private static Pattern patternEntpriseRegNum = Pattern.compile("\\d{15}");
	
	private static Pattern patternMail = Pattern.compile("\\w+([-\\.]\\w+)*@\\w+([-\\.]\\w+)*\\.[a-zA-Z]{2,6}");
	
	/**
	 * Anchored to exactly eleven digits, with any leading digit.
	 */
	private static Pattern patternCheckCNMobileNum = Pattern.compile("^\\d{11}$");
	
	private static Pattern patternCheckMail = Pattern.compile("^\\w+([-_\\.]\\w+)*@\\w+([-\\.]\\w+)*\\.[a-zA-Z]{2,6}$");
	
	private static enum DataType {
		LONG_ID_NUM,
		SHORT_ID_NUM,
		PASSPORT_NUM,
		OFFICER_NUM,
		CN_MOBILE_NUM,
		HK_MOBILE_NUM,
		TW_MOBILE_NUM,
		OTHER_PHONE_NUM,
		ENT_REG_NUM,
		MAIL
	};

	/**
	 * Mail runs first, so digits inside an address are masked as mail before any number pattern
	 * sees them. The ID patterns also run before the bare 15-digit and phone patterns.
	 */
	private static Map<DataType,Pattern> mapDataType2Pattern = new LinkedHashMap<DataType,Pattern>();

	static {
		mapDataType2Pattern.put(DataType.MAIL, patternMail);
		mapDataType2Pattern.put(DataType.OFFICER_NUM, patternOfficerNum); 
		mapDataType2Pattern.put(DataType.PASSPORT_NUM, patternPassportNum);
		mapDataType2Pattern.put(DataType.LONG_ID_NUM, patternLongIdNum);
		mapDataType2Pattern.put(DataType.SHORT_ID_NUM, patternShortIdNum);
		mapDataType2Pattern.put(DataType.ENT_REG_NUM, patternEntpriseRegNum);
		mapDataType2Pattern.put(DataType.CN_MOBILE_NUM, patternCNMobileNum);
		mapDataType2Pattern.put(DataType.TW_MOBILE_NUM, patternTWMobileNum);
		mapDataType2Pattern.put(DataType.HK_MOBILE_NUM, patternHKMobileNum);
		mapDataType2Pattern.put(DataType.OTHER_PHONE_NUM, patternOtherPhoneNum);
	}

	private DataSecurityUtils() {
		
	}
	
	public static boolean isEmail(String input){
		// Null or empty input gives false.
		if (org.apache.commons.lang.StringUtils.isEmpty(input)) {
			return false;
		}
		return patternCheckMail.matcher(input).matches();
	}
	
	public static boolean isMobileNum(String input){
		if (org.apache.commons.lang.StringUtils.isEmpty(input)) {
			return false;
		}
		return patternCheckCNMobileNum.matcher(input).matches();
	}
	
	public static String getMaskData(String orgData){
		if (org.apache.commons.lang.StringUtils.isEmpty(orgData)) {
			// Null or empty input returns null, not the input.
			return null;
		}
		String maskedStr = orgData;
		for (DataType key : mapDataType2Pattern.keySet()) {
 			maskedStr = mask(mapDataType2Pattern.get(key), maskedStr,key);
 		}
		return maskedStr;
	}
	
	private static String mask(Pattern pattern,String orgStr,DataType dataType){
 		// 邮箱只需要局部遮掩
 		Matcher matcher = pattern.matcher(orgStr);	
 		String matchedStr = null;
 		// The matcher keeps scanning the original string even after orgStr is reassigned below.
 		while(matcher.find()){
 			matchedStr = matcher.group();
 			String maskedStr = "";
 			switch (dataType) {
 				case LONG_ID_NUM:
 				case SHORT_ID_NUM:
 					maskedStr = maskDigitNum(matchedStr,1,1);
 					break;
				case PASSPORT_NUM:
				case OFFICER_NUM:
					maskedStr = maskDigitInText(matchedStr,1,1);
					break;
				case CN_MOBILE_NUM:
					maskedStr = maskCNMobileNum(matchedStr);
					break;
				case HK_MOBILE_NUM:
					maskedStr = maskHKMobileNum(matchedStr);
					break;
				case TW_MOBILE_NUM:
					maskedStr = maskTWMobileNum(matchedStr);
					break;
				case OTHER_PHONE_NUM:
					maskedStr = maskOtherPhoneNum(matchedStr);
					break;
				case ENT_REG_NUM:
					maskedStr = maskDigitNum(matchedStr,1,1);
					break;
				case MAIL:
					maskedStr = maskMail(matchedStr);
					break;
				default:break;
 			}
 			// String.replace is literal and replaces every occurrence, so a number repeated in the
 			// text is masked in one step. An empty result leaves the text unchanged.
 			if(org.apache.commons.lang.StringUtils.isNotEmpty(maskedStr)) orgStr = orgStr.replace(matchedStr, maskedStr);
 		}
 		return orgStr;
	}
	
	private static String maskOtherPhoneNum(String text) {
		// Masks each run of 6 to 14 digits, keeping only the last four. Example: "0571-88888888"
		// becomes "0571-****8888", because the four-digit "0571" is too short to match.
		Pattern p = Pattern.compile("\\d{6,14}");
		Matcher m = p.matcher(text);
		String digit = null;
		String maskedText = text;
		String maskedDigit = null;
		while(m.find()){
			digit = m.group();
			if(org.apache.commons.lang.StringUtils.isNotEmpty(digit)){
				maskedDigit = maskDigitNum(digit,0,4);
				maskedText = maskedText.replace(digit, maskedDigit);
			}
		}
		return maskedText;
	}

	private static String maskTWMobileNum(String text) {
		// Keeps the first two and last three digits: "912345678" becomes "91****678". Any +886
		// prefix is left as is.
		Pattern p = Pattern.compile("9\\d{8}");
		Matcher m = p.matcher(text);
		String digit = null;
		String maskedText = text;
		String maskedDigit = null;
		while(m.find()){
			digit = m.group();
			if(org.apache.commons.lang.StringUtils.isNotEmpty(digit)){
				maskedDigit = maskDigitNum(digit,2,3);
				maskedText = maskedText.replace(digit, maskedDigit);
			}
		}
		return maskedText;
	}

	private static String maskHKMobileNum(String text) {
		// Keeps the first two and last two digits: "91234567" becomes "91****67".
		Pattern p = Pattern.compile("(5|6|8|9)\\d{7}");
		Matcher m = p.matcher(text);
		String digit = null;
		String maskedText = text;
		String maskedDigit = null;
		while(m.find()){
			digit = m.group();
			if(org.apache.commons.lang.StringUtils.isNotEmpty(digit)){
				maskedDigit = maskDigitNum(digit,2,2);
				maskedText = maskedText.replace(digit, maskedDigit);
			}
		}
		return maskedText;
	}

	private static String maskCNMobileNum(String text) {
		// Keeps the first three and last four digits: "13812345678" becomes "138****5678". Any +86
		// prefix is left as is.
		Pattern p = Pattern.compile("1(3|4|5|7|8)\\d{9}");
		Matcher m = p.matcher(text);
		String digit = null;
		String maskedText = text;
		String maskedDigit = null;
		while(m.find()){
			digit = m.group();
			if(org.apache.commons.lang.StringUtils.isNotEmpty(digit)){
				maskedDigit = maskDigitNum(digit,3,4);
				maskedText = maskedText.replace(digit, maskedDigit);
			}
		}
		return maskedText;
	}

	private static String maskDigitInText(String text, int prefixLen,int suffixLen) {
		// Masks each digit run, keeping one digit at each end: "G12345678" becomes "G1******8". A
		// single-digit run becomes "*".
		Pattern p = Pattern.compile("\\d+");
		Matcher m = p.matcher(text);
		String digit = null;
		String maskedText = text;
		String maskedDigit = null;
		while(m.find()){
			digit = m.group();
			if(org.apache.commons.lang.StringUtils.isNotEmpty(digit)){
				maskedDigit = maskDigitNum(digit,prefixLen, suffixLen);
				maskedText = maskedText.replace(digit, maskedDigit);
			}
		}
		return maskedText;
	}

	private static String maskDigitNum(String digit, int prefixLen, int suffixLen) {
		int len = digit.length();
		// When the kept ends would exceed the length, everything is starred. Example: ("12", 3, 4)
		// gives "**".
		if (prefixLen + suffixLen > len) {
			prefixLen = 0;
			suffixLen = 0;
		}
		StringBuilder maskedId = new StringBuilder();
		//1,1
		// 12345 ->  1***5
		maskedId.append(digit.substring(0, prefixLen));
		for(int i =0;i < len - (prefixLen + suffixLen); i++){
			maskedId.append("*");
		}
		maskedId.append(digit.substring(len-suffixLen, len));
		return maskedId.toString();
	}

	private static String maskMail(String mail) {
		String[] mailParts = mail.split("@");
		// Text with no "@", more than one, or nothing after it is returned unmasked.
		if (mailParts.length != 2) {
			return mail;
		}
		StringBuilder maskedMail = new StringBuilder();
		// Keeps up to three local-part characters, then "*@".
		if(mailParts[0].length() <= 3) maskedMail.append(mailParts[0]);
		else maskedMail.append(mailParts[0].substring(0, 3));
		maskedMail.append("*");
		maskedMail.append("@");
		String[] domainParts = mailParts[1].split("\\.");
		
		if(domainParts[0].length() <= 7){
			maskedMail.append(domainParts[0]);
			maskedMail.append(".");
			maskedMail.append("*");
		}else{
			maskedMail.append(domainParts[0].substring(0, 7));
			maskedMail.append("*");
		}
		return maskedMail.toString();
	}
}
