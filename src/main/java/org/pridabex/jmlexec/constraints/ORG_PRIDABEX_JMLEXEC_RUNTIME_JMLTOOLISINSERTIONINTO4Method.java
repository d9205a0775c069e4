/*
 * Wraps a call to isInsertionInto on org.pridabex.jmlexec.runtime.JMLTool as a JMethod holding
 * four arguments.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;

public class ORG_PRIDABEX_JMLEXEC_RUNTIME_JMLTOOLISINSERTIONINTO4Method
	extends JMethod {

	public ORG_PRIDABEX_JMLEXEC_RUNTIME_JMLTOOLISINSERTIONINTO4Method(Object arg4, Object arg3, Object arg2, Object arg1) {
		super ("isInsertionInto", "org.pridabex.jmlexec.runtime.JMLTool");
		ObjectContainer args = new ObjectContainer();
		// The values are added from arg4 down to arg1, so arg4 leads the list and arg1 is last.
		args.add(arg4);
		args.add(arg3);
		args.add(arg2);
		args.add(arg1);
		this.setArguments(args);
	}
}
