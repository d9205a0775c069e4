/*
 * Wraps a two-argument call to last on org.pridabex.jmlexec.runtime.JMLTool as a JMethod.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;

public class ORG_PRIDABEX_JMLEXEC_RUNTIME_JMLTOOLLAST2Method
	extends JMethod {

	public ORG_PRIDABEX_JMLEXEC_RUNTIME_JMLTOOLLAST2Method(Object arg2, Object arg1) {
		// The same name is used by the three-argument class; only the argument count tells them
		// apart.
		super ("last", "org.pridabex.jmlexec.runtime.JMLTool");
		ObjectContainer args = new ObjectContainer();
		// arg2 is added before arg1, so it leads the list.
		args.add(arg2);
		args.add(arg1);
		this.setArguments(args);
	}
}
