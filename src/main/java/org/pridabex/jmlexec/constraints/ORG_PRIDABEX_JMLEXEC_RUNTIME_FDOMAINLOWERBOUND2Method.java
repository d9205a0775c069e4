/*
 * Builds a JMethod for lowerBound on org.pridabex.jmlexec.runtime.FDomain. It packs two arguments
 * into one ObjectContainer.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;

//lowerBound
public class ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINLOWERBOUND2Method
    extends JMethod {

    public ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAINLOWERBOUND2Method
         (Object par1, Object par2){
        super("lowerBound","org.pridabex.jmlexec.runtime.FDomain");
        // The container receives par1 and then par2. It is passed to setArguments only after the
        // second add.
        ObjectContainer newObjectContainer = new ObjectContainer();
        newObjectContainer.add(par1);
        newObjectContainer.add(par2);
        setArguments(newObjectContainer);
    }
}
