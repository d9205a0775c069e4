package org.pridabex.jmlexec.constraints;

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
 * against. The body runs once for each element, in order; its value is read through the system.
 */
public class QuantUtil {
	/**
	 * Set comprehension: a new collection of the named type with the elements of coll for which
	 * the body gives true (a Boolean or a MyBoolean).
	 */
	public static JMLCollection runComp(JMLCollection coll, GenMethod2 body, String type, Thunk env,
			ConstraintSystem constSys) throws Exception {
		JMLCollection ret = new JMLCollection(type);
		for (int i = 0; i < coll.size(); i++) {
			Object r = constSys.getVarValue(body.run(constSys, coll.get(i), env));
			if (r instanceof MyBoolean ? ((MyBoolean) r).booleanValue() : ((Boolean) r).booleanValue())
				ret.elements().add(coll.get(i));
		}
		JMLTool.freshObjs.add(ret);
		return ret;
	}

	/**
	 * \sum: the body's numbers over the elements of coll added up (0 for none), as a value of the
	 * named primitive type: "long", "float", "double", else int.
	 */
	public static MyNumber sum(JMLCollection coll, GenMethod2 body, String type, Thunk env,
			ConstraintSystem constSys) throws Exception {
		long l = 0;
		double d = 0;
		for (int i = 0; i < coll.size(); i++) {
			MyNumber v = (MyNumber) constSys.getVarValue(body.run(constSys, coll.get(i), env));
			d += v.value();
			if (v instanceof MyIntegerType)
				l += ((MyIntegerType) v).longValue();
		}
		MyNumber ret = type.equals("double") ? new MyDouble(d) : type.equals("float") ? (MyNumber) new MyFloat((float) d)
				: type.equals("long") ? (MyNumber) new MyLong(l) : new MyInteger((int) l);
		JMLTool.freshObjs.add(ret);
		return ret;
	}
}
