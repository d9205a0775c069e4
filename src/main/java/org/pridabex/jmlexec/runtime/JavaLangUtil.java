package org.pridabex.jmlexec.runtime;

/**
 * java.lang helpers called by the generated method classes.
 */
public class JavaLangUtil {
	/**
	 * The sign (-1, 0 or 1) of a.compareTo(b).
	 */
	public static MyInteger compareT(Object a, Object b) {
		MyInteger ret = new MyInteger(Integer.signum(((Comparable) a).compareTo(b)));
		JMLTool.freshObjs.add(ret);
		return ret;
	}
}
