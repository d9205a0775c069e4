/*
 * Builds the four-argument "get" constraint, declaring one class name per argument slot before
 * handing the four argument objects to setArguments; clone and the getters reuse that stored list.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;
import org.pridabex.jmlexec.jack.evaluator.UDConstraint;

public class GETConstraint extends UDConstraint {
    ObjectContainer args;
    ObjectContainer classes = new ObjectContainer();
    
    public Object clone()
    {
	GETConstraint cn = new GETConstraint(args.get(0), args.get(1), args.get(2), args.get(3));
	cloneInwards(cn);
	return cn;
    }
    public GETConstraint (Object arg1, Object arg2, Object arg3, Object arg4) {
	super("get", 4);
	classes.add("org.pridabex.models.JMLCollection");
	classes.add("org.pridabex.jmlexec.runtime.MyInteger");
	classes.add("java.lang.String");
	classes.add("java.lang.Object");
	    try {
		// A ClassNotFoundException is only printed to standard error, so construction still goes
		// on and the arguments are stored anyway.
		declareConstraint(classes);
	    } catch (ClassNotFoundException e){
		System.err.println(""+e);
	    }
	
	args = new ObjectContainer();
	args.add(arg1);
	args.add(arg2);
	args.add(arg3);
	args.add(arg4);
	setArguments(args);
    }
    /**
     * getArg1 reads index 0, so each getArgN maps to index N-1.
     */
    public Object getArg1() {return args.get(0);}
    public Object getArg2() {return args.get(1);}
    public Object getArg3() {return args.get(2);}
    public Object getArg4() {return args.get(3);}
}
