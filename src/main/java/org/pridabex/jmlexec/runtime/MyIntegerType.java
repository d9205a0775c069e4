package org.pridabex.jmlexec.runtime;

/**
 * A value of an integer kind: byte, short, char, int or long.
 */
public abstract class MyIntegerType extends MyNumber {
	public abstract long longValue();

	public double value() {
		return longValue();
	}

	public boolean equals(Object o) {
		if (o instanceof MyIntegerType)
			return longValue() == ((MyIntegerType) o).longValue();
		return super.equals(o);
	}

	public String toString() {
		return String.valueOf(longValue());
	}
}
