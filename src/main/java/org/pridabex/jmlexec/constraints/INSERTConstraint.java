/*
 * Represents the four-argument "insert" constraint: four class names are declared with the
 * superclass, and the four constructor arguments are kept in args for setArguments, clone and
 * getArg1 to getArg4.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;
import org.pridabex.jmlexec.jack.evaluator.UDConstraint;

public class INSERTConstraint extends UDConstraint {
    ObjectContainer args;
    ObjectContainer classes = new ObjectContainer();
    
    public Object clone()
    {
	// Because the copy is made through the constructor, it gets new classes and args containers
	// holding the same argument objects.
	INSERTConstraint cn = new INSERTConstraint(args.get(0), args.get(1), args.get(2), args.get(3));
	cloneInwards(cn);
	return cn;
    }
    public INSERTConstraint (Object arg1, Object arg2, Object arg3, Object arg4) {
	super("insert", 4);
	classes.add("org.pridabex.models.JMLCollection");
	classes.add("java.lang.Object");
	classes.add("java.lang.String");
	classes.add("org.pridabex.models.JMLCollection");
	    try {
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
    public Object getArg1() {return args.get(0);}
    public Object getArg2() {return args.get(1);}
    public Object getArg3() {return args.get(2);}
    public Object getArg4() {return args.get(3);}
}
