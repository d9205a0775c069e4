/*
 * Builds a JMethod for changesUpperBound on org.pridabex.jmlexec.runtime.FDomain. It stores two
 * arguments in an ObjectContainer.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;

//changesUpperBound
public class ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINCHANGESUPPERBOUND2Method
    extends JMethod {

    public ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINCHANGESUPPERBOUND2Method
         (Object par1, Object par2){
        super("changesUpperBound","org.pridabex.jmlexec.runtime.FDomain");
        // par1 goes in first and par2 second. The container reaches setArguments only after both
        // adds.
        ObjectContainer newObjectContainer = new ObjectContainer();
        newObjectContainer.add(par1);
        newObjectContainer.add(par2);
        setArguments(newObjectContainer);
    }
}
