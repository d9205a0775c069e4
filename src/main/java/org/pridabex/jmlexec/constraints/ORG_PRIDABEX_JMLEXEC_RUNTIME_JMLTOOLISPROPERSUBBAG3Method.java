/*
 * Wraps a call to isProperSubbag on org.pridabex.jmlexec.runtime.JMLTool as a JMethod holding
 * three arguments.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;

public class ORG_PRIDABEX_JMLEXEC_RUNTIME_JMLTOOLISPROPERSUBBAG3Method
	extends JMethod {

	public ORG_PRIDABEX_JMLEXEC_RUNTIME_JMLTOOLISPROPERSUBBAG3Method(Object arg3, Object arg2, Object arg1) {
		super ("isProperSubbag", "org.pridabex.jmlexec.runtime.JMLTool");
		ObjectContainer args = new ObjectContainer();
		// The values are added highest-numbered first, so arg3 leads the list and arg1 ends it.
		args.add(arg3);
		args.add(arg2);
		args.add(arg1);
		this.setArguments(args);
	}
}
