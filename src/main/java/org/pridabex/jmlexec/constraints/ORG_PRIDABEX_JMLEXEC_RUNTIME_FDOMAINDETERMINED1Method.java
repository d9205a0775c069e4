/*
 * Builds a JMethod for determined on org.pridabex.jmlexec.runtime.FDomain, taking a single
 * argument.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;

//determined
public class ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINDETERMINED1Method
    extends JMethod {

    public ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINDETERMINED1Method
         (Object par1){
        super("determined","org.pridabex.jmlexec.runtime.FDomain");
        // Even one argument is wrapped in an ObjectContainer, so it reaches setArguments the same
        // way as multi-argument calls.
        ObjectContainer newObjectContainer = new ObjectContainer();
        newObjectContainer.add(par1);
        setArguments(newObjectContainer);
    }
}
