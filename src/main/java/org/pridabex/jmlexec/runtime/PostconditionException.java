/*
 * Error raised when an ensures clause fails; the no-argument form supplies a default message.
 */
package org.pridabex.jmlexec.runtime;

public class PostconditionException extends JmleException {
	public PostconditionException() {
		super("Error: ensures clause not satisfied.");
	}
	public PostconditionException(String s) {
		super(s);
	}
}
