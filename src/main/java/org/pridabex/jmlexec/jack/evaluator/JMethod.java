package org.pridabex.jmlexec.jack.evaluator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Base of the method classes: a call of the public static method methodName of className.
 */
public class JMethod {
	private final String methodName;
	private final String className;
	private ObjectContainer args = new ObjectContainer();

	public JMethod(String methodName, String className) {
		this.methodName = methodName;
		this.className = className;
	}

	public void setArguments(ObjectContainer args) {
		this.args = args;
	}

	/**
	 * Resolves each argument through constSys (an unbound variable gives NoValueException), calls
	 * the method and returns its result. An exception of the method itself comes out unwrapped.
	 */
	public Object evaluate(ConstraintSystem constSys) throws Exception {
		Object[] vals = new Object[args.size()];
		for (int i = 0; i < vals.length; i++)
			vals[i] = constSys.getVarValue(args.get(i));
		Method m = findMethod(Class.forName(className), vals);
		try {
			return m.invoke(null, vals);
		} catch (InvocationTargetException e) {
			Throwable t = e.getTargetException();
			if (t instanceof Exception)
				throw (Exception) t;
			if (t instanceof Error)
				throw (Error) t;
			throw e;
		}
	}

	/**
	 * Among the public static methods of that name and argument count, the first whose parameter
	 * types accept the values, else the first found.
	 */
	private Method findMethod(Class cls, Object[] vals) throws NoSuchMethodException {
		Method found = null;
		Method[] ms = cls.getMethods();
		for (int i = 0; i < ms.length; i++) {
			Method m = ms[i];
			if (!m.getName().equals(methodName) || !Modifier.isStatic(m.getModifiers())
					|| m.getParameterTypes().length != vals.length)
				continue;
			if (accepts(m.getParameterTypes(), vals))
				return m;
			if (found == null)
				found = m;
		}
		if (found == null)
			throw new NoSuchMethodException("no public static method " + methodName + " with "
					+ vals.length + " arguments in " + className);
		return found;
	}

	private static boolean accepts(Class[] ps, Object[] vals) {
		for (int i = 0; i < ps.length; i++)
			if (vals[i] != null && !ps[i].isPrimitive() && !ps[i].isInstance(vals[i]))
				return false;
		return true;
	}

	public String toString() {
		return className + "." + methodName + args;
	}
}
