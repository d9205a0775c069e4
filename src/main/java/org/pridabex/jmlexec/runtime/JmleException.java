package org.pridabex.jmlexec.runtime;

/**
 * Base of the unchecked errors of JML execution.
 */
public class JmleException extends RuntimeException {
	public JmleException(String s) {
		super(s);
	}
}
