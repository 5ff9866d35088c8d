/*
 * Defines string constants for language codes, and a mutable static list holding JAVA, CPP, C and
 * OTHER in that order.
 */
package com.taobao.kelude.pipeline.model;

import java.util.ArrayList;
import java.util.List;

public class Language {
	public final static String Language = "language";
	public final static String JAVA = "JAVA";
	public final static String CPP = "CPP";
	public final static String C = "C";
	public final static String OTHER = "OTHER";
	public static List<String> languages = new ArrayList<String>() {
		{
			add(JAVA);
			add(CPP);
			add(C);
			add(OTHER);
		}
	};
}
