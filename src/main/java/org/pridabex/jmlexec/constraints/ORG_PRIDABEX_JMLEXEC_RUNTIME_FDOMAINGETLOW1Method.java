/*
 * Builds a JMethod for getLow on org.pridabex.jmlexec.runtime.FDomain, with one argument.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;

//getLow
public class ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINGETLOW1Method
    extends JMethod {

    public ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINGETLOW1Method
         (Object par1){
        super("getLow","org.pridabex.jmlexec.runtime.FDomain");
        // The lone argument is wrapped in a container in the same way as in the getHi class, then
        // passed to setArguments.
        ObjectContainer newObjectContainer = new ObjectContainer();
        newObjectContainer.add(par1);
        setArguments(newObjectContainer);
    }
}
