/*
 * Wraps the three-argument "has" constraint; the three class names given to declareConstraint line
 * up by position with the three objects later added to args and passed to setArguments.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;
import org.pridabex.jmlexec.jack.evaluator.UDConstraint;

public class HASConstraint extends UDConstraint {
    ObjectContainer args;
    ObjectContainer classes = new ObjectContainer();
    
    public Object clone()
    {
	// The copy gets the same argument objects, and then cloneInwards is applied to it.
	HASConstraint cn = new HASConstraint(args.get(0), args.get(1), args.get(2));
	cloneInwards(cn);
	return cn;
    }
    public HASConstraint (Object arg1, Object arg2, Object arg3) {
	super("has", 3);
	classes.add("org.pridabex.models.JMLCollection");
	classes.add("java.lang.Object");
	classes.add("java.lang.String");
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
