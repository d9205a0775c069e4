/*
 * Defines the five-argument "insertAfterIndex" constraint: the constructor declares five class
 * names with the superclass, then adds the five arguments in order to args and passes it to
 * setArguments.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;
import org.pridabex.jmlexec.jack.evaluator.UDConstraint;

public class INSERTAFTERINDEXConstraint extends UDConstraint {
    ObjectContainer args;
    ObjectContainer classes = new ObjectContainer();
    
    public Object clone()
    {
	// All five stored arguments are passed back through the constructor, so the copy redeclares
	// its classes before cloneInwards runs on it.
	INSERTAFTERINDEXConstraint cn = new INSERTAFTERINDEXConstraint(args.get(0), args.get(1), args.get(2), args.get(3), args.get(4));
	cloneInwards(cn);
	return cn;
    }
    public INSERTAFTERINDEXConstraint (Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
	super("insertAfterIndex", 5);
	classes.add("org.pridabex.models.JMLCollection");
	classes.add("org.pridabex.jmlexec.runtime.MyInteger");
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
	args.add(arg5);
	setArguments(args);
    }
    public Object getArg1() {return args.get(0);}
    public Object getArg2() {return args.get(1);}
    public Object getArg3() {return args.get(2);}
    public Object getArg4() {return args.get(3);}
    /**
     * getArg5 reads index 4, the last slot allowed by the arity of 5.
     */
    public Object getArg5() {return args.get(4);}
}
