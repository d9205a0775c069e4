/*
 * Error for an operation that cannot be executed; this is the package's own class, not the
 * java.lang one.
 */
package org.pridabex.jmlexec.runtime;

public class UnsupportedOperationException extends JmleException {
	public UnsupportedOperationException() {
		super("Error: specified operation is not executable.");
	}
	public UnsupportedOperationException(String s) {
		super(s);
	}
}
