package org.pridabex.jmlexec.runtime;

import org.pridabex.jmlexec.jack.evaluator.ConstraintSystem;

/**
 * The body of a quantifier or comprehension, run for one element of a collection. The Thunk
 * carries the values the body needs besides the element. The result is the body's value.
 */
public interface GenMethod2 {
	public abstract Object run(ConstraintSystem constSys, Object elem, Thunk env) throws Exception;
}
