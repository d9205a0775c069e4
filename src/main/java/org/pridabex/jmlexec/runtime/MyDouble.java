/*
 * A double number; value() drives MyNumber equality, so MyDouble 2.0 equals MyInteger 2.
 */
package org.pridabex.jmlexec.runtime;

public class MyDouble extends MyNumber {
	private final double val;

	public MyDouble(double val) {
		this.val = val;
	}

	public double doubleValue() {
		return val;
	}

	public double value() {
		return val;
	}

	public String toString() {
		return String.valueOf(val);
	}
}
