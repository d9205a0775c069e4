package org.pridabex.jmlexec.runtime;

import org.pridabex.jmlexec.jack.evaluator.ConstraintSystem;

/**
 * A piece of generated code (assignments or a postcondition) run against a constraint system.
 */
public interface GenMethod {
	public abstract void run(ConstraintSystem constSys) throws Exception;
}
