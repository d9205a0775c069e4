/*
 * Builds the four-place "restrictedTo" constraint, with places typed JMLCollection, JMLCollection,
 * String and JMLCollection. Its arguments are kept in one container that setArguments receives and
 * the getters read by index.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;
import org.pridabex.jmlexec.jack.evaluator.UDConstraint;

public class RESTRICTEDTOConstraint
	extends     UDConstraint {
	ObjectContainer args;
	/**
	 * Initialized after super returns, so it is empty and ready when the constructor starts adding
	 * names.
	 */
	ObjectContainer classes = new ObjectContainer();

	public Object clone() {
		RESTRICTEDTOConstraint cloned_obj = 
			new RESTRICTEDTOConstraint(args.get(0),args.get(1),args.get(2),args.get(3));
		this.cloneInwards(cloned_obj);
		return cloned_obj;
	}

	public RESTRICTEDTOConstraint(Object arg1,Object arg2,Object arg3,Object arg4) {
		super("restrictedTo",4);
		// Classes of the arguments
		classes.add("org.pridabex.models.JMLCollection");
		classes.add("org.pridabex.models.JMLCollection");
		classes.add("java.lang.String");
		classes.add("org.pridabex.models.JMLCollection");
		try {
			declareConstraint(classes);
		} catch (ClassNotFoundException e) {
			// Failure to find a class is reported on standard error only, and no exception leaves
			// the constructor.
			System.err.println(""+e);
		}
		this.args = new ObjectContainer();
		this.args.add(arg1);
		this.args.add(arg2);
		this.args.add(arg3);
		this.args.add(arg4);
		this.setArguments(args);
	} // constructor

	// Get args
	public  Object getArg1() {
		return this.args.get(0);
	}
	public  Object getArg2() {
		return this.args.get(1);
	}
	public  Object getArg3() {
		return this.args.get(2);
	}
	public  Object getArg4() {
		return this.args.get(3);
	}



} // class
