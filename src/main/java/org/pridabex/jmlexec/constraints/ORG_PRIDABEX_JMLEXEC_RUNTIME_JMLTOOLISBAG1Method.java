/*
 * Wraps a call to isBag on org.pridabex.jmlexec.runtime.JMLTool as a JMethod whose argument list
 * holds only the constructor's single value.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;

public class ORG_PRIDABEX_JMLEXEC_RUNTIME_JMLTOOLISBAG1Method
	extends JMethod {

	public ORG_PRIDABEX_JMLEXEC_RUNTIME_JMLTOOLISBAG1Method(Object arg1) {
		super ("isBag", "org.pridabex.jmlexec.runtime.JMLTool");
		ObjectContainer args = new ObjectContainer();
		args.add(arg1);
		this.setArguments(args);
	}
}
