package org.pridabex.jmlexec.runtime;

/**
 * A numeric value. Numbers of any kind are equal when their values are, as with == in Java.
 */
public abstract class MyNumber extends MyPrimitive implements Comparable {
	public abstract double value();

	public boolean equals(Object o) {
		return o instanceof MyNumber && value() == ((MyNumber) o).value();
	}

	public int hashCode() {
		return Double.hashCode(value());
	}

	public int compareTo(Object o) {
		return Double.compare(value(), ((MyNumber) o).value());
	}
}
