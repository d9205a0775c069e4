package org.pridabex.jmlexec.jack.evaluator;

import java.util.ArrayList;

/**
 * Ordered list of arguments (or argument class names).
 */
public class ObjectContainer {
	private final ArrayList elems = new ArrayList();

	public void add(Object o) {
		elems.add(o);
	}

	public Object get(int i) {
		return elems.get(i);
	}

	public int size() {
		return elems.size();
	}

	public String toString() {
		return elems.toString();
	}
}
