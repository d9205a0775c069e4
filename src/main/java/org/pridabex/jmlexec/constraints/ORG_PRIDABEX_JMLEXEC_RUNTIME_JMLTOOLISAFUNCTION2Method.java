/*
 * Wraps a call to isaFunction on org.pridabex.jmlexec.runtime.JMLTool as a JMethod holding two
 * arguments.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;

public class ORG_PRIDABEX_JMLEXEC_RUNTIME_JMLTOOLISAFUNCTION2Method
	extends JMethod {

	public ORG_PRIDABEX_JMLEXEC_RUNTIME_JMLTOOLISAFUNCTION2Method(Object arg2, Object arg1) {
		super ("isaFunction", "org.pridabex.jmlexec.runtime.JMLTool");
		ObjectContainer args = new ObjectContainer();
		// arg2 is added before arg1, so the list runs opposite to the parameter numbering.
		args.add(arg2);
		args.add(arg1);
		this.setArguments(args);
	}
}
