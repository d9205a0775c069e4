/*
 * Declares the three-place "shiftRightPad" constraint with MyIntegerType for all three places, and
 * passes its arguments to UDConstraint through setArguments.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;
import org.pridabex.jmlexec.jack.evaluator.UDConstraint;

public class SHIFTRIGHTPADConstraint
	extends     UDConstraint {
	ObjectContainer args;
	ObjectContainer classes = new ObjectContainer();

	public Object clone() {
		// Rebuilding through the constructor repeats the class declaration for the copy before
		// cloneInwards is applied.
		SHIFTRIGHTPADConstraint cloned_obj = 
			new SHIFTRIGHTPADConstraint(args.get(0),args.get(1),args.get(2));
		this.cloneInwards(cloned_obj);
		return cloned_obj;
	}

	public SHIFTRIGHTPADConstraint(Object arg1,Object arg2,Object arg3) {
		super("shiftRightPad",3);
		// Classes of the arguments
		classes.add("org.pridabex.jmlexec.runtime.MyIntegerType");
		classes.add("org.pridabex.jmlexec.runtime.MyIntegerType");
		classes.add("org.pridabex.jmlexec.runtime.MyIntegerType");
		try {
			declareConstraint(classes);
		} catch (ClassNotFoundException e) {
			System.err.println(""+e);
		}
		// Created here after the try block, so it exists whether or not declareConstraint threw.
		this.args = new ObjectContainer();
		this.args.add(arg1);
		this.args.add(arg2);
		this.args.add(arg3);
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



} // class
