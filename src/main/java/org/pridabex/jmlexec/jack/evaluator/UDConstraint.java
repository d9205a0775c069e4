package org.pridabex.jmlexec.jack.evaluator;

/**
 * Base of the user-defined constraints: a name, an arity, the class of each argument position and
 * the arguments. The number is given by the ConstraintSystem the constraint is posted to.
 */
public abstract class UDConstraint {
	private final String name;
	private final int arity;
	private Class[] argClasses;
	private ObjectContainer args;
	int number = -1;

	public UDConstraint(String name, int arity) {
		this.name = name;
		this.arity = arity;
	}

	/**
	 * Loads the class named for each argument position.
	 */
	public void declareConstraint(ObjectContainer classNames) throws ClassNotFoundException {
		Class[] cls = new Class[classNames.size()];
		for (int i = 0; i < cls.length; i++)
			cls[i] = Class.forName((String) classNames.get(i));
		argClasses = cls;
	}

	public void setArguments(ObjectContainer args) {
		if (args.size() != arity)
			throw new IllegalArgumentException("constraint " + name + " takes " + arity
					+ " arguments, not " + args.size());
		this.args = args;
	}

	/**
	 * Copies to clone what its constructor does not set: the number given when posted.
	 */
	public void cloneInwards(UDConstraint clone) {
		clone.number = number;
	}

	public abstract Object clone();

	public String getName() {
		return name;
	}

	public int getArity() {
		return arity;
	}

	public Class[] getArgumentClasses() {
		return argClasses;
	}

	public ObjectContainer getArguments() {
		return args;
	}

	/**
	 * The number the system gave when posted, -1 before.
	 */
	public int getNumber() {
		return number;
	}

	public String toString() {
		return name + args;
	}
}
