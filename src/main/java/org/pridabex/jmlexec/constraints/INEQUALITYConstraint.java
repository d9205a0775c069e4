/*
 * Builds the "inequality" constraint of arity 3, declaring its class-name list with the superclass
 * and storing the three arguments for clone and the positional getters.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;
import org.pridabex.jmlexec.jack.evaluator.UDConstraint;

public class INEQUALITYConstraint extends UDConstraint {
    ObjectContainer args;
    ObjectContainer classes = new ObjectContainer();
    
    public Object clone()
    {
	// Copying through the constructor repeats declareConstraint for the new instance.
	INEQUALITYConstraint cn = new INEQUALITYConstraint(args.get(0), args.get(1), args.get(2));
	cloneInwards(cn);
	return cn;
    }
    public INEQUALITYConstraint (Object arg1, Object arg2, Object arg3) {
	super("inequality", 3);
	classes.add("java.lang.Object");
	classes.add("java.lang.Object");
	classes.add("org.pridabex.jmlexec.runtime.MyBoolean");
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
    /**
     * Getters map one-based names to zero-based indices, so getArg3 returns element 2.
     */
    public Object getArg1() {return args.get(0);}
    public Object getArg2() {return args.get(1);}
    public Object getArg3() {return args.get(2);}
}
