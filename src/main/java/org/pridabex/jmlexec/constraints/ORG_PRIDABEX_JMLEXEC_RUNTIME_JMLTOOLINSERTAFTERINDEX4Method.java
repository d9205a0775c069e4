/*
 * Builds a JMethod for insertAfterIndex on org.pridabex.jmlexec.runtime.JMLTool, which takes one
 * argument more than the insert wrapper. All four arguments are held in an ObjectContainer.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;

//-----------------------------------------------------------------------------
// class org.pridabex.jmlexec.runtime.JMLTool.insertAfterIndex
//-----------------------------------------------------------------------------
@SuppressWarnings("unused")
public class ORG_PRIDABEX_JMLEXEC_RUNTIME_JMLTOOLINSERTAFTERINDEX4Method
  extends JMethod {
  public
  ORG_PRIDABEX_JMLEXEC_RUNTIME_JMLTOOLINSERTAFTERINDEX4Method(Object p0,
  		                                                       Object p1,
  		                                                       Object p2,
  		                                                       Object p3) {
    // Java requires the super call to run first, so the name and class are set before any argument
    // is added.
    super("insertAfterIndex", "org.pridabex.jmlexec.runtime.JMLTool");
    ObjectContainer args = new ObjectContainer();//Method::Parameters
    	args.add(p0);
    	args.add(p1);
    	args.add(p2);
    	args.add(p3);
    // When this runs, the container holds p0, p1, p2 and p3 in the order of the add calls above.
    setArguments(args);
  }
}
