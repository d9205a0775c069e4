package org.pridabex.jmlexec.runtime;

/**
 * A char counts as an integer kind; it prints as the character.
 */
public class MyChar extends MyIntegerType {
	private final char val;

	public MyChar(char val) {
		this.val = val;
	}

	public char charValue() {
		return val;
	}

	public long longValue() {
		return val;
	}

	public String toString() {
		return String.valueOf(val);
	}
}
