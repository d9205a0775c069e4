package org.pridabex.jmlexec.runtime;

/**
 * Thrown when the value of a variable that is not bound yet is asked for.
 */
public class NoValueException extends JmleException {
	public NoValueException(String s) {
		super(s);
	}
}
