/*
 * Pairs a current object with its pre-state value, storing a null oldVal as Null.NullObj.
 */
package org.pridabex.jmlexec.runtime;

public class Variable {
	public  Object var;
	public  Object oldVal; 

	public Variable(Object var, Object oldVal) {
		this.var = var;
		if(oldVal == null)
			this.oldVal = Null.NullObj;
		else 
			this.oldVal = oldVal;
	}


}
