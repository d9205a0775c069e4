/*
 * Builds a JMethod for lowerBoundEQ on org.pridabex.jmlexec.runtime.FDomain. It has the same
 * two-argument layout as the lowerBound class.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;

//lowerBoundEQ
public class ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINLOWERBOUNDEQ2Method
    extends JMethod {

    public ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINLOWERBOUNDEQ2Method
         (Object par1, Object par2){
        super("lowerBoundEQ","org.pridabex.jmlexec.runtime.FDomain");
        // Both values are added in declared order. The container is registered in one setArguments
        // call afterwards.
        ObjectContainer newObjectContainer = new ObjectContainer();
        newObjectContainer.add(par1);
        newObjectContainer.add(par2);
        setArguments(newObjectContainer);
    }
}
