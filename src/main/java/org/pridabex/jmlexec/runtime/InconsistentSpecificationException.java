package org.pridabex.jmlexec.runtime;

/**
 * ObjUtil.runCases throws this when specification cases that exclude each other are satisfied.
 */
public class InconsistentSpecificationException extends JmleException {
	public InconsistentSpecificationException(String s) {
		super(s);
	}
}
