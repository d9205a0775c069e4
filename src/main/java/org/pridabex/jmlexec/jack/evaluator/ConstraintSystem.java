package org.pridabex.jmlexec.jack.evaluator;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import org.pridabex.jmlexec.runtime.NoValueException;
import org.pridabex.jmlexec.runtime.VarObject;

/**
 * The store that generated code runs against: variables (each a VarObject it created), their
 * bindings, and the posted user-defined constraints.
 */
public class ConstraintSystem {
	private static final Object UNBOUND = new Object();

	private final IdentityHashMap vars = new IdentityHashMap();
	private final List memory = new ArrayList();
	private int posted = 0;

	public VarObject newVariable() {
		VarObject v = new VarObject();
		vars.put(v, UNBOUND);
		return v;
	}

	/**
	 * True when o is a variable of this store, bound or not.
	 */
	public boolean isVariable(Object o) {
		return vars.containsKey(o);
	}

	public boolean isBound(Object var) {
		return isVariable(var) && vars.get(var) != UNBOUND;
	}

	/**
	 * Binds a variable of this store, once, to a value (which may be another variable).
	 */
	public void bind(Object var, Object value) {
		if (!isVariable(var))
			throw new IllegalArgumentException(var + " is not a variable of this store");
		if (isBound(var))
			throw new IllegalStateException(var + " is already bound");
		vars.put(var, value);
	}

	/**
	 * The value a variable is bound to, following variables bound to variables; a non-variable is
	 * given back unchanged.
	 */
	public Object getVarValue(Object o) {
		while (isVariable(o)) {
			Object v = vars.get(o);
			if (v == UNBOUND)
				throw new NoValueException("variable " + o + " has no value");
			o = v;
		}
		return o;
	}

	/**
	 * Adds c to the memory and gives it the next number.
	 */
	public void post(UDConstraint c) {
		c.number = posted++;
		memory.add(c);
	}

	/**
	 * Removes c (by identity); false when it was not in the memory.
	 */
	public boolean remove(UDConstraint c) {
		for (int i = 0; i < memory.size(); i++)
			if (memory.get(i) == c) {
				memory.remove(i);
				return true;
			}
		return false;
	}

	/**
	 * The posted constraints, in posting order.
	 */
	public List getUserDefinedConstraintMemory() {
		return memory;
	}
}
