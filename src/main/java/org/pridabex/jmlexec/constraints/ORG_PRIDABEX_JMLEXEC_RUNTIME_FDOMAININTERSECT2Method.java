/*
 * Builds a JMethod for intersect on org.pridabex.jmlexec.runtime.FDomain. The two arguments are
 * gathered into one ObjectContainer.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;

//intersect
public class ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAININTERSECT2Method
    extends JMethod {

    public ORG_PRIDABEX_JMLEXEC_RUNTIME_FDOMAININTERSECT2Method
         (Object par1, Object par2){
        super("intersect","org.pridabex.jmlexec.runtime.FDomain");
        // The arguments are stored in parameter order, par1 then par2, before the single
        // setArguments call.
        ObjectContainer newObjectContainer = new ObjectContainer();
        newObjectContainer.add(par1);
        newObjectContainer.add(par2);
        setArguments(newObjectContainer);
    }
}
