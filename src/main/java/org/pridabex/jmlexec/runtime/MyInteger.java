/*
 * An int integer kind, the type JMLTool returns for sizes, counts and indices.
 */
package org.pridabex.jmlexec.runtime;

public class MyInteger extends MyIntegerType {
	private final int val;

	public MyInteger(int val) {
		this.val = val;
	}

	public int intValue() {
		return val;
	}

	public long longValue() {
		return val;
	}
}
