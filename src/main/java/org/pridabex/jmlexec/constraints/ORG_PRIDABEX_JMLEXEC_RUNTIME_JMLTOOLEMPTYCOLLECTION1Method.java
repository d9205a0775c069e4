/*
 * Represents a one-argument call to emptyCollection on org.pridabex.jmlexec.runtime.JMLTool as a
 * JMethod, with the single argument wrapped in an ObjectContainer.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;

//-----------------------------------------------------------------------------
// class org.pridabex.jmlexec.runtime.JMLTool.emptyCollection
//-----------------------------------------------------------------------------
@SuppressWarnings("unused")
public class ORG_PRIDABEX_JMLEXEC_RUNTIME_JMLTOOLEMPTYCOLLECTION1Method
  extends JMethod {
  public
  ORG_PRIDABEX_JMLEXEC_RUNTIME_JMLTOOLEMPTYCOLLECTION1Method(Object p0) {
    super("emptyCollection", "org.pridabex.jmlexec.runtime.JMLTool");
    ObjectContainer args = new ObjectContainer();//Method::Parameters
    	args.add(p0);
    // Even a lone argument goes through a container, which keeps the same setArguments path as the
    // wrappers with more arguments.
    setArguments(args);
  }
}
