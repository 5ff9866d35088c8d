/*
 * Maps integer keys -1 to 2 to validity states, looked up by key or by case-insensitive
 * description; both lookups return null for null or unmatched input.
 */
package com.taobao.kelude.aps.feedback.enums;

public enum ValidStatus {
	NULL(-1, "null"), INVALID(0, "invalid"), VALID(1, "valid"), FILTER(2, "filter");
	public int key;
	public String description;

	ValidStatus(int key, String description) {
		this.key = key;
		this.description = description;
	}

	public static ValidStatus getEnumByKey(Integer key) {
		if (key == null)
			return null;
		for (ValidStatus ne : values()) {
			// getKey returns an int that is boxed here, so the Integer key is compared by value,
			// not by reference.
			if (key.equals(ne.getKey())) {
				return ne;
			}
		}
		return null;
	}

	public static ValidStatus getEnumByDescription(String desc) {
		if (desc == null)
			return null;
		for (ValidStatus ne : values()) {
			if (desc.equalsIgnoreCase(ne.getDescription())) {
				return ne;
			}
		}
		return null;
	}

	public int getKey() {
		return key;
	}

	/**
	 * Setters change the shared enum constant itself, which alters lookups for every caller in the
	 * JVM.
	 */
	public void setKey(int key) {
		this.key = key;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
