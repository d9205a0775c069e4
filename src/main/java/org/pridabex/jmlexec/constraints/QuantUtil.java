package org.pridabex.jmlexec.constraints;

import java.util.ArrayList;
import java.util.List;

import org.pridabex.jmlexec.jack.evaluator.ConstraintSystem;
import org.pridabex.jmlexec.runtime.GenMethod2;
import org.pridabex.jmlexec.runtime.JMLTool;
import org.pridabex.jmlexec.runtime.MyBoolean;
import org.pridabex.jmlexec.runtime.MyDouble;
import org.pridabex.jmlexec.runtime.MyFloat;
import org.pridabex.jmlexec.runtime.MyInteger;
import org.pridabex.jmlexec.runtime.MyIntegerType;
import org.pridabex.jmlexec.runtime.MyLong;
import org.pridabex.jmlexec.runtime.MyNumber;
import org.pridabex.jmlexec.runtime.Thunk;
import org.pridabex.models.JMLCollection;

/**
 * Quantifier helpers called by the generated method classes. Arguments come as SETCOMPConstraint
 * declares them (collection, body, type name, Thunk), then the constraint system the body runs
 * against. The body runs once for each element as JMLTool.newArrayList gives them (a bag's element
 * as often as its count), in order; its value is read through the system.
 */
public class QuantUtil {
	/**
	 * Set comprehension: a new collection of the named type, built by JMLTool.convertFrom, with the
	 * elements of coll for which the body gives true (a Boolean or a MyBoolean).
	 */
	public static JMLCollection runComp(JMLCollection coll, GenMethod2 body, String type, Thunk env,
			ConstraintSystem constSys) throws Exception {
		List kept = new ArrayList();
		for (Object e : JMLTool.newArrayList(coll)) {
			Object r = constSys.getVarValue(body.run(constSys, e, env));
			if (r instanceof MyBoolean ? ((MyBoolean) r).booleanValue() : ((Boolean) r).booleanValue())
				kept.add(e);
		}
		return JMLTool.convertFrom(kept, type);
	}

	/**
	 * \sum: the body's numbers over the elements of coll added up (0 for none), as a value of the
	 * named primitive type: "long", "float", "double", else int.
	 */
	public static MyNumber sum(JMLCollection coll, GenMethod2 body, String type, Thunk env,
			ConstraintSystem constSys) throws Exception {
		long l = 0;
		double d = 0;
		for (Object e : JMLTool.newArrayList(coll)) {
			MyNumber v = (MyNumber) constSys.getVarValue(body.run(constSys, e, env));
			d += v.value();
			if (v instanceof MyIntegerType)
				l += ((MyIntegerType) v).longValue();
		}
		MyNumber ret = type.equals("double") ? new MyDouble(d) : type.equals("float") ? new MyFloat((float) d)
				: type.equals("long") ? new MyLong(l) : new MyInteger((int) l);
		JMLTool.freshObjs.add(ret);
		return ret;
	}
}
