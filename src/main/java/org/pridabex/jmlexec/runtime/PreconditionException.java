/*
 * Error for an unmet precondition, thrown by ObjUtil.runCases when no case's precondition holds.
 */
package org.pridabex.jmlexec.runtime;

public class PreconditionException extends JmleException {
	public PreconditionException() {
		super("Error: precondition not satisfied.");
	}
	public PreconditionException(String s) {
		super(s);
	}
}
