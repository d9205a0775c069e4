/*
 * A boolean inside the runtime: two are equal only when both are MyBoolean with the same value,
 * hashing as Boolean does.
 */
package org.pridabex.jmlexec.runtime;

public class MyBoolean extends MyPrimitive {
	private final boolean val;

	public MyBoolean(boolean val) {
		this.val = val;
	}

	public boolean booleanValue() {
		return val;
	}

	public boolean equals(Object o) {
		return o instanceof MyBoolean && val == ((MyBoolean) o).val;
	}

	public int hashCode() {
		return Boolean.hashCode(val);
	}

	public String toString() {
		return String.valueOf(val);
	}
}
