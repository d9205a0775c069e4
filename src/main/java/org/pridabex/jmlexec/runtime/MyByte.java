/*
 * A byte integer kind; longValue widens it for value equality and comparison.
 */
package org.pridabex.jmlexec.runtime;

public class MyByte extends MyIntegerType {
	private final byte val;

	public MyByte(byte val) {
		this.val = val;
	}

	public byte byteValue() {
		return val;
	}

	public long longValue() {
		return val;
	}
}
