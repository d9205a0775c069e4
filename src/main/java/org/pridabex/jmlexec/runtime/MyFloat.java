/*
 * A float number; value() widens it, so MyFloat 0.5f equals MyDouble 0.5.
 */
package org.pridabex.jmlexec.runtime;

public class MyFloat extends MyNumber {
	private final float val;

	public MyFloat(float val) {
		this.val = val;
	}

	public float floatValue() {
		return val;
	}

	public double value() {
		return val;
	}

	public String toString() {
		return String.valueOf(val);
	}
}
