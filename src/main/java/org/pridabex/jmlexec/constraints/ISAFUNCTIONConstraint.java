/*
 * Wraps the two-argument "isaFunction" constraint: two class names are declared with the
 * superclass, then the two arguments are stored for setArguments, clone, getArg1 and getArg2.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;
import org.pridabex.jmlexec.jack.evaluator.UDConstraint;

public class ISAFUNCTIONConstraint extends UDConstraint {
    ObjectContainer args;
    ObjectContainer classes = new ObjectContainer();
    
    public Object clone()
    {
	ISAFUNCTIONConstraint cn = new ISAFUNCTIONConstraint(args.get(0), args.get(1));
	cloneInwards(cn);
	return cn;
    }
    /**
     * The arity 2 passed to super matches both the two class names and the two arguments added to
     * args.
     */
    public ISAFUNCTIONConstraint (Object arg1, Object arg2) {
	super("isaFunction", 2);
	classes.add("org.pridabex.models.JMLCollection");
	classes.add("java.lang.String");
	    try {
		declareConstraint(classes);
	    } catch (ClassNotFoundException e){
		System.err.println(""+e);
	    }
	
	args = new ObjectContainer();
	args.add(arg1);
	args.add(arg2);
	setArguments(args);
    }
    public Object getArg1() {return args.get(0);}
    public Object getArg2() {return args.get(1);}
}
