package org.pridabex.jmlexec.runtime;

import org.pridabex.jmlexec.jack.evaluator.ConstraintSystem;

/**
 * A Java array inside the runtime; its elements may be variables of a constraint system.
 */
public class MyArray {
	private final Object[] elems;

	public MyArray(Object[] elems) {
		this.elems = elems;
	}

	public int length() {
		return elems.length;
	}

	public Object get(int i) {
		return elems[i];
	}

	/**
	 * True when every element has a value in constSys.
	 */
	public boolean allGround(ConstraintSystem constSys) {
		for (int i = 0; i < elems.length; i++) {
			try {
				constSys.getVarValue(elems[i]);
			} catch (NoValueException e) {
				return false;
			}
		}
		return true;
	}
}
