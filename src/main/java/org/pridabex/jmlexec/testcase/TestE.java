package org.pridabex.jmlexec.testcase;

/**
 * An exception with only a no-argument constructor, built by ObjUtil.main.
 */
public class TestE extends Exception {
	public TestE() {
		super();
	}
}
