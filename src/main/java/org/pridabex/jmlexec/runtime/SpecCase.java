/*
 * Holds one specification case: a constraint variable whose value is the precondition as a
 * MyBoolean, a GenMethod for the assignments, a GenMethod for the postcondition, and flags marking
 * the case normal or exceptional. ObjUtil.runCases checks preSat on each case, then calls
 * runAssign on all cases before runPost on any; both run only when preSat is true. The
 * three-argument constructor leaves both flags false.
 */
package org.pridabex.jmlexec.runtime;

import org.pridabex.jmlexec.jack.evaluator.ConstraintSystem;

public class SpecCase {
	private final Object var;
	private final GenMethod assign;
	private final GenMethod post;
	private final boolean isNormal;
	private final boolean isExceptional;

	public SpecCase(Object var, GenMethod assign, GenMethod post) {
		this.var = var;
		this.assign = assign;
		this.post = post;
		isNormal = isExceptional = false;
	}

	public SpecCase(Object var, GenMethod assign, GenMethod post, boolean isNormal, boolean isExceptional) {
		this.var = var;
		this.assign = assign;
		this.post = post;
		this.isNormal = isNormal;
		this.isExceptional = isExceptional;
	}

	public boolean isNormal(){
		return isNormal;
	}
	
	public boolean isExceptional(){
		return isExceptional;
	}
	
	public String toString() {
		return "case(" + var + ", " + "assign, post)";
	}

	public boolean preEval(ConstraintSystem constSys) {
		try {
			return constSys.getVarValue(var) instanceof MyBoolean;
		} catch (NoValueException e) {
			return false;
		}
	}

	
  /**
   * Unlike preEval, this lets NoValueException reach the caller unchecked.
   */
  public boolean preSat(ConstraintSystem constSys){
    return ((MyBoolean)constSys.getVarValue(var)).booleanValue();
  }
	
	public void runAssign(ConstraintSystem constSys) throws Exception {
		if (preSat(constSys))
			ObjUtil.run(assign,constSys);
	}

	public void runPost(ConstraintSystem constSys) throws Exception {
		if (preSat(constSys))
			ObjUtil.run(post,constSys);
	}
}
