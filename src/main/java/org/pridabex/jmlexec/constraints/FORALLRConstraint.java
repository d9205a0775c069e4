/*
 * Defines a three-argument user constraint named "forallr". The constructor declares three class
 * names with the superclass, then stores the arguments; clone rebuilds an instance from those same
 * arguments, and getArg1 to getArg3 read them back by position.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;
import org.pridabex.jmlexec.jack.evaluator.UDConstraint;

public class FORALLRConstraint extends UDConstraint {
    ObjectContainer args;
    ObjectContainer classes = new ObjectContainer();
    
    public Object clone()
    {
	// Goes through the constructor, so the copy redeclares its class list before cloneInwards runs
	// on it.
	FORALLRConstraint cn = new FORALLRConstraint(args.get(0), args.get(1), args.get(2));
	cloneInwards(cn);
	return cn;
    }
    public FORALLRConstraint (Object arg1, Object arg2, Object arg3) {
	super("forallr", 3);
	classes.add("org.pridabex.models.JMLCollection");
	classes.add("org.pridabex.jmlexec.runtime.GenMethod2");
	classes.add("org.pridabex.jmlexec.runtime.Thunk");
	    try {
		declareConstraint(classes);
	    } catch (ClassNotFoundException e){
		System.err.println(""+e);
	    }
	
	args = new ObjectContainer();
	args.add(arg1);
	args.add(arg2);
	args.add(arg3);
	setArguments(args);
    }
    public Object getArg1() {return args.get(0);}
    public Object getArg2() {return args.get(1);}
    public Object getArg3() {return args.get(2);}
}
