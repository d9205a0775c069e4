/*
 * Builds a JMethod for inRange on org.pridabex.jmlexec.runtime.FDomain. It gathers two arguments
 * into an ObjectContainer.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;

//inRange
public class ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAININRANGE2Method
    extends JMethod {

    public ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAININRANGE2Method
         (Object par1, Object par2){
        super("inRange","org.pridabex.jmlexec.runtime.FDomain");
        // par1 is added before par2, and the container goes to setArguments once both are present.
        ObjectContainer newObjectContainer = new ObjectContainer();
        newObjectContainer.add(par1);
        newObjectContainer.add(par2);
        setArguments(newObjectContainer);
    }
}
