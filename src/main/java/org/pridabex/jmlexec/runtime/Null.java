package org.pridabex.jmlexec.runtime;

/**
 * Inside the runtime, the single object NullObj stands for Java null.
 */
public final class Null {
	public static final Null NullObj = new Null();

	private Null() {
	}

	public String toString() {
		return "null";
	}
}
