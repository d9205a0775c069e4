/*
 * Builds a JMethod for addChangesDomain1 on org.pridabex.jmlexec.runtime.FDomain. The method and
 * class names go to the superclass, and the three arguments go into one ObjectContainer.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;

//addChangesDomain1
public class ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINADDCHANGESDOMAIN13Method
    extends JMethod {

    public ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINADDCHANGESDOMAIN13Method
         (Object par1, Object par2, Object par3){
        super("addChangesDomain1","org.pridabex.jmlexec.runtime.FDomain");
        // The arguments are added in declared order, par1 first. setArguments receives the
        // container only when all three are in.
        ObjectContainer newObjectContainer = new ObjectContainer();
        newObjectContainer.add(par1);
        newObjectContainer.add(par2);
        newObjectContainer.add(par3);
        setArguments(newObjectContainer);
    }
}
