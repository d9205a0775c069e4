/*
 * A long integer kind, equal to any integer kind of same value.
 */
package org.pridabex.jmlexec.runtime;

public class MyLong extends MyIntegerType {
	private final long val;

	public MyLong(long val) {
		this.val = val;
	}

	public long longValue() {
		return val;
	}
}
