/*
 * Builds a JMethod for a call to upperBound on org.pridabex.jmlexec.runtime.FDomain, carrying two
 * untyped arguments in one ObjectContainer.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;

//-----------------------------------------------------------------------------
// class org.pridabex.jmlexec.runtime.FDomain.upperBound
//-----------------------------------------------------------------------------
@SuppressWarnings("unused")
public class ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINUPPERBOUND2Method
  extends JMethod {
  public
  ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINUPPERBOUND2Method(Object p0,
  		                                                 Object p1) {
    super("upperBound", "org.pridabex.jmlexec.runtime.FDomain");
    ObjectContainer args = new ObjectContainer();//Method::Parameters
    	args.add(p0);
    	args.add(p1);
    // The values go in as p0 then p1, with no null or type check here, so the order of the add
    // calls alone fixes each argument's position.
    setArguments(args);
  }
}
