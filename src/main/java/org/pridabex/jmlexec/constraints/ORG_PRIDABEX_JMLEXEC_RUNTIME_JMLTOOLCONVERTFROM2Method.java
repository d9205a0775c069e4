/*
 * Represents a call to convertFrom on org.pridabex.jmlexec.runtime.JMLTool as a JMethod, with two
 * arguments held in an ObjectContainer.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;

//-----------------------------------------------------------------------------
// class org.pridabex.jmlexec.runtime.JMLTool.convertFrom
//-----------------------------------------------------------------------------
@SuppressWarnings("unused")
public class ORG_PRIDABEX_JMLEXEC_RUNTIME_JMLTOOLCONVERTFROM2Method
  extends JMethod {
  public
  ORG_PRIDABEX_JMLEXEC_RUNTIME_JMLTOOLCONVERTFROM2Method(Object p0,
  		                                                 Object p1) {
    super("convertFrom", "org.pridabex.jmlexec.runtime.JMLTool");
    ObjectContainer args = new ObjectContainer();//Method::Parameters
    	args.add(p0);
    	args.add(p1);
    // p0 is added before p1, and the filled container then becomes this method's arguments.
    setArguments(args);
  }
}
