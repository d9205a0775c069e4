/*
 * A short integer kind; longValue widens it, so MyShort 3 equals MyInteger 3.
 */
package org.pridabex.jmlexec.runtime;

public class MyShort extends MyIntegerType {
	private final short val;

	public MyShort(short val) {
		this.val = val;
	}

	public short shortValue() {
		return val;
	}

	public long longValue() {
		return val;
	}
}
