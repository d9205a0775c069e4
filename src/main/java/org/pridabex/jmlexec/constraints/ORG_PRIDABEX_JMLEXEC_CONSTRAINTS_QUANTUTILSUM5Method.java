/*
 * Builds a JMethod for a call to sum on org.pridabex.jmlexec.constraints.QuantUtil. The
 * constructor passes those two names to the superclass, then gathers its five arguments into one
 * ObjectContainer.
 */
package org.pridabex.jmlexec.constraints;

import org.pridabex.jmlexec.jack.evaluator.JMethod;
import org.pridabex.jmlexec.jack.evaluator.ObjectContainer;

//sum
public class ORG_PRIDABEX_JMLEXEC_CONSTRAINTS_QUANTUTILSUM5Method
    extends JMethod {

    public ORG_PRIDABEX_JMLEXEC_CONSTRAINTS_QUANTUTILSUM5Method
         (Object par1, Object par2, Object par3, Object par4, Object par5){
        super("sum","org.pridabex.jmlexec.constraints.QuantUtil");
        // The values are added strictly in parameter order, par1 to par5. The filled container
        // goes to setArguments as the last step.
        ObjectContainer newObjectContainer = new ObjectContainer();
        newObjectContainer.add(par1);
        newObjectContainer.add(par2);
        newObjectContainer.add(par3);
        newObjectContainer.add(par4);
        newObjectContainer.add(par5);
        setArguments(newObjectContainer);
    }
}
