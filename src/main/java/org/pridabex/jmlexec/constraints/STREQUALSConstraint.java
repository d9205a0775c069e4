/*
 * Declares the two-place "strequals" constraint, both places typed java.lang.String, and holds the
 * two arguments at indexes 0 and 1.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;
import org.pridabex.jmlexec.jack.evaluator.UDConstraint;

public class STREQUALSConstraint
	extends     UDConstraint {
	ObjectContainer args;
	ObjectContainer classes = new ObjectContainer();

	/**
	 * Copies by calling the two-argument constructor with the stored arguments, then applies
	 * cloneInwards to the result.
	 */
	public Object clone() {
		STREQUALSConstraint cloned_obj = 
			new STREQUALSConstraint(args.get(0),args.get(1));
		this.cloneInwards(cloned_obj);
		return cloned_obj;
	}

	public STREQUALSConstraint(Object arg1,Object arg2) {
		super("strequals",2);
		// Classes of the arguments
		classes.add("java.lang.String");
		classes.add("java.lang.String");
		try {
			declareConstraint(classes);
		} catch (ClassNotFoundException e) {
			// Errors here are only printed, so construction never fails on a missing class.
			System.err.println(""+e);
		}
		this.args = new ObjectContainer();
		this.args.add(arg1);
		this.args.add(arg2);
		this.setArguments(args);
	} // constructor

	// Get args
	public  Object getArg1() {
		return this.args.get(0);
	}
	public  Object getArg2() {
		return this.args.get(1);
	}



} // class
